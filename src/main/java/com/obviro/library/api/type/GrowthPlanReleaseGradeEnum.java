/*
 * Maps release grade strings to constants with matching rawValue; safeValueOf returns $UNKNOWN for
 * null or any string not listed.
 */
package com.obviro.library.api.type;

public enum GrowthPlanReleaseGradeEnum {
  SMALL("SMALL"),
  MEDIUM("MEDIUM"),
  LARGE("LARGE"),

  $UNKNOWN("$UNKNOWN");


  private final String rawValue;

  GrowthPlanReleaseGradeEnum(String name) {
    this.rawValue = name;
  }

  public String rawValue() {
    return rawValue;
  }

  public static GrowthPlanReleaseGradeEnum safeValueOf(String rawValue) {
    for (GrowthPlanReleaseGradeEnum val: values()) {
      if (val.rawValue.equals(rawValue)) {
        return val;
      }
    }
    return $UNKNOWN;
  }
}
