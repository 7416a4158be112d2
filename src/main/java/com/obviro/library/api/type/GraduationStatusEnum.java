/*
 * Maps graduation status strings to constants whose rawValue equals their name; safeValueOf
 * returns $UNKNOWN for null or any unlisted string.
 */
package com.obviro.library.api.type;

public enum GraduationStatusEnum {
  NOT_GRADUATED("NOT_GRADUATED"),
  ABOUT_TO_GRADUATE("ABOUT_TO_GRADUATE"),
  GRADUATED_THIS_YEAR("GRADUATED_THIS_YEAR"),
  GRADUATED_YEARS_AGO("GRADUATED_YEARS_AGO"),

  $UNKNOWN("$UNKNOWN");


  private final String rawValue;

  GraduationStatusEnum(String name) {
    this.rawValue = name;
  }

  public String rawValue() {
    return rawValue;
  }

  public static GraduationStatusEnum safeValueOf(String rawValue) {
    for (GraduationStatusEnum val: values()) {
      if (val.rawValue.equals(rawValue)) {
        return val;
      }
    }
    return $UNKNOWN;
  }
}
