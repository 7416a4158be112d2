/*
 * Maps a guardian-deletion status string to a constant; safeValueOf compares it with each raw
 * value and returns $UNKNOWN for any unmatched or null string instead of throwing.
 */
package com.obviro.library.api.type;

public enum DeleteGuardianMessageEnum {
  SUCCESS("SUCCESS"),

  NO_PERMISSION("NO_PERMISSION"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DeleteGuardianMessageEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static DeleteGuardianMessageEnum safeValueOf(String rawValue) {
    for (DeleteGuardianMessageEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
