/*
 * Maps gender strings to constants. UNKNOWN is a real schema value, distinct from the $UNKNOWN
 * fallback that safeValueOf returns for unlisted strings.
 */
package com.obviro.library.api.type;

public enum GenderEnum {
  UNKNOWN("UNKNOWN"),
  MALE("MALE"),
  FEMALE("FEMALE"),

  $UNKNOWN("$UNKNOWN");


  private final String rawValue;

  GenderEnum(String name) {
    this.rawValue = name;
  }

  public String rawValue() {
    return rawValue;
  }

  public static GenderEnum safeValueOf(String rawValue) {
    for (GenderEnum val: values()) {
      if (val.rawValue.equals(rawValue)) {
        return val;
      }
    }
    return $UNKNOWN;
  }
}
