/*
 * Lists the error codes a mutation can report, each holding its wire string. safeValueOf maps a
 * server string to a constant by exact, case-sensitive match and returns $UNKNOWN for any
 * unrecognised string or null, instead of throwing as valueOf would.
 */
package com.obviro.library.api.type;

/**
 * mutation errors
 */
public enum MutationErrorEnum {
  DUPLICATE("DUPLICATE"),

  INVALID("INVALID"),

  NOT_FOUND("NOT_FOUND"),

  SERVER_ERROR("SERVER_ERROR"),

  OFFLINE("OFFLINE"),

  LIMITATION("LIMITATION"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MutationErrorEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static MutationErrorEnum safeValueOf(String rawValue) {
    for (MutationErrorEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
