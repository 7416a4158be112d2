/*
 * Lists the invitation statuses with their raw wire strings, keeping $UNKNOWN as the fallback for
 * any string no constant carries.
 */
package com.obviro.library.api.type;

/**
 * invitation status
 */
public enum InvitationStatusEnum {
  /**
   * Pending
   */
  PENDING("PENDING"),
  /**
   * Success
   */
  SUCCESS("SUCCESS"),
  /**
   * Time out
   */
  OVER_TIME("OVER_TIME"),
  /**
   * Refused
   */
  REFUSED("REFUSED"),
  /**
   * Canceled
   */
  CANCEL("CANCEL"),
  /**
   * None
   */
  NONE("NONE"),
  /**
   * Auto-generated value for unknown enum types.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  InvitationStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Linear search over values(). rawValue.equals(null) is false for every constant, so a null
   * argument also ends at $UNKNOWN rather than throwing.
   */
  public static InvitationStatusEnum safeValueOf(String rawValue) {
    for (InvitationStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
