/*
 * Maps the strings PENDING, PROCESSING and FINISHED to constants. rawValue() gives the string
 * back, and safeValueOf() turns a string into a constant.
 */
package com.obviro.library.api.type;

public enum ActivityAiSearchStatusEnum {
  PENDING("PENDING"),

  PROCESSING("PROCESSING"),

  FINISHED("FINISHED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ActivityAiSearchStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Only an exact match counts; unmatched or null input returns $UNKNOWN rather than throwing.
   */
  public static ActivityAiSearchStatusEnum safeValueOf(String rawValue) {
    for (ActivityAiSearchStatusEnum aasse : values()) {
      if (aasse.rawValue.equals(rawValue)) {
        return aasse;
      }
    }
    return $UNKNOWN;
  }
}
