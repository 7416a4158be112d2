/*
 * Maps feed type strings to constants, each rawValue equal to its constant name, with $UNKNOWN as
 * the fallback.
 */
package com.obviro.library.api.type;

public enum FeedTypeEnum {
  TEACHER_ACTIVITY("TEACHER_ACTIVITY"),
  GUARDIAN_ACTIVITY("GUARDIAN_ACTIVITY"),
  TEACHER_COLLECTION("TEACHER_COLLECTION"),
  GUARDIAN_COLLECTION("GUARDIAN_COLLECTION"),
  TEACHER_TASK("TEACHER_TASK"),
  GUARDIAN_TASK("GUARDIAN_TASK"),
  TEACHER_EVALUATION("TEACHER_EVALUATION"),
  GUARDIAN_EVALUATION("GUARDIAN_EVALUATION"),
  EVALUATION_REMARK("EVALUATION_REMARK"),
  ALBUM_SHARE("ALBUM_SHARE"),
  STUDENT_EXAMINATION("STUDENT_EXAMINATION"),
  COMPANION_FEED("COMPANION_FEED"),
  ALBUM_PURCHASE_SHARE("ALBUM_PURCHASE_SHARE"),
  HABIT_CLOCK("HABIT_CLOCK"),
  GUARDIAN_HABIT_CLOCK("GUARDIAN_HABIT_CLOCK"),
  GUARDIAN_GRADUATION_CLASSMATE_MESSAGE("GUARDIAN_GRADUATION_CLASSMATE_MESSAGE"),

  $UNKNOWN("$UNKNOWN");


  private final String rawValue;

  FeedTypeEnum(String name) {
    this.rawValue = name;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear scan over values(); a null or unmatched rawValue falls through to $UNKNOWN instead of
   * throwing, as valueOf would.
   */
  public static FeedTypeEnum safeValueOf(String rawValue) {
    for (FeedTypeEnum val: values()) {
      if (val.rawValue.equals(rawValue)) {
        return val;
      }
    }
    return $UNKNOWN;
  }
}
