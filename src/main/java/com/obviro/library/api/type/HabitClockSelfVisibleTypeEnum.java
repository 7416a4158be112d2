/*
 * Maps habit-clock visibility strings to constants with matching rawValue; safeValueOf scans
 * values() and returns $UNKNOWN when nothing matches.
 */
package com.obviro.library.api.type;

public enum HabitClockSelfVisibleTypeEnum {
  GUARDIAN_ALL("GUARDIAN_ALL"),
  GUARDIAN_SELF("GUARDIAN_SELF"),

  $UNKNOWN("$UNKNOWN");


  private final String rawValue;

  HabitClockSelfVisibleTypeEnum(String name) {
    this.rawValue = name;
  }

  public String rawValue() {
    return rawValue;
  }

  public static HabitClockSelfVisibleTypeEnum safeValueOf(String rawValue) {
    for (HabitClockSelfVisibleTypeEnum val: values()) {
      if (val.rawValue.equals(rawValue)) {
        return val;
      }
    }
    return $UNKNOWN;
  }
}
