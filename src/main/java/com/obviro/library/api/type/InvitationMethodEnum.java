/*
 * Lists the invitation methods with the raw strings sent and received, and maps any string it does
 * not recognise to $UNKNOWN.
 */
package com.obviro.library.api.type;

/**
 * Invitation method
 */
public enum InvitationMethodEnum {
  /**
   * Phone
   */
  PHONE("PHONE"),
  /**
   * WeChat
   */
  WECHAT("WECHAT"),
  /**
   * Auto-generated value for unknown enum types.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  InvitationMethodEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() in declaration order. Null or unmatched input falls through to $UNKNOWN, and
   * the string "$UNKNOWN" matches that constant itself.
   */
  public static InvitationMethodEnum safeValueOf(String rawValue) {
    for (InvitationMethodEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
