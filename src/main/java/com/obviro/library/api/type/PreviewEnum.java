/*
 * Lists the kinds of preview content, each with its wire string. safeValueOf returns the exactly
 * matching constant, or $UNKNOWN for any other string or null.
 */
package com.obviro.library.api.type;

public enum PreviewEnum {
  IMAGE("IMAGE"),

  TEXT("TEXT"),

  AUDIO("AUDIO"),

  VIDEO("VIDEO"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PreviewEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static PreviewEnum safeValueOf(String rawValue) {
    for (PreviewEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
