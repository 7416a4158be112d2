/*
 * Maps error-code strings to constants, with $UNKNOWN for any string that no other constant
 * matches.
 */
package com.obviro.library.api.type;

/**
 * Update guardian error codes
 */
public enum UpdateGuardianErrorEnum {
  NO_ADMIN_ERROR("NO_ADMIN_ERROR"),

  ONLY_ONE_ADMIN_ERROR("ONLY_ONE_ADMIN_ERROR"),

  /**
   * Fallback constant for unknown raw values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UpdateGuardianErrorEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() in order; a null or unmatched argument returns $UNKNOWN, as does the literal
   * "$UNKNOWN".
   */
  public static UpdateGuardianErrorEnum safeValueOf(String rawValue) {
    for (UpdateGuardianErrorEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
