/*
 * Names the two media kinds by their raw strings, with $UNKNOWN returned by safeValueOf for any
 * other string.
 */
package com.obviro.library.api.type;

/**
 * Media type
 */
public enum MediaEnum {
  /**
   * Image
   */
  IMAGE("IMAGE"),
  /**
   * Video
   */
  VIDEO("VIDEO"),
  /**
   * Auto-generated value for unknown enum types.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MediaEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Compares each constant's rawValue to the argument and returns $UNKNOWN when none match,
   * including for null.
   */
  public static MediaEnum safeValueOf(String rawValue) {
    for (MediaEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
