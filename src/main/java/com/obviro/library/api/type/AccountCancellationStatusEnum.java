/*
 * Maps the status strings IN_PROGRESS, SUCCESS and CANCELLED to constants, and returns $UNKNOWN
 * for any other string.
 */
package com.obviro.library.api.type;

public enum AccountCancellationStatusEnum {
  IN_PROGRESS("IN_PROGRESS"),

  SUCCESS("SUCCESS"),

  CANCELLED("CANCELLED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AccountCancellationStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The scan is linear and case-sensitive, so both null and "in_progress" yield $UNKNOWN.
   */
  public static AccountCancellationStatusEnum safeValueOf(String rawValue) {
    for (AccountCancellationStatusEnum acse : values()) {
      if (acse.rawValue.equals(rawValue)) {
        return acse;
      }
    }
    return $UNKNOWN;
  }
}
