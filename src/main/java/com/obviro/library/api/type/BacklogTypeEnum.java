/*
 * Maps twelve backlog-type strings such as NOTICE or HABIT_CLOCK to constants, each raw value
 * equal to its name; rawValue() and safeValueOf() convert in both directions.
 */
package com.obviro.library.api.type;

public enum BacklogTypeEnum {
  NOTICE("NOTICE"),

  SHARE("SHARE"),

  ACTIVITY("ACTIVITY"),

  TASK("TASK"),

  GROWTH_PLAN("GROWTH_PLAN"),

  GUARDIAN_EVALUATION("GUARDIAN_EVALUATION"),

  GUARDIAN_REMARK("GUARDIAN_REMARK"),

  NOTIFICATION("NOTIFICATION"),

  PHYSICAL_EXAMINATION("PHYSICAL_EXAMINATION"),

  ATTENDANCE("ATTENDANCE"),

  CO_EDUCATION("CO_EDUCATION"),

  HABIT_CLOCK("HABIT_CLOCK"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BacklogTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns the first exact match from values(); any other string, including null, falls back to
   * $UNKNOWN.
   */
  public static BacklogTypeEnum safeValueOf(String rawValue) {
    for (BacklogTypeEnum bte : values()) {
      if (bte.rawValue.equals(rawValue)) {
        return bte;
      }
    }
    return $UNKNOWN;
  }
}
