package com.obviro.library.api.type;

/**
 * Message type
 */
public enum MessageEnum {
  /**
   * Like
   */
  LIKE("LIKE"),
  /**
   * Comment
   */
  COMMENT("COMMENT"),
  /**
   * Graduation classmate message invite
   */
  GRADUATION_CLASSMATE_MESSAGE_INVITE("GRADUATION_CLASSMATE_MESSAGE_INVITE"),
  /**
   * Auto-generated value for unknown enum types.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MessageEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Any raw value not listed, including null, returns $UNKNOWN instead of throwing.
   */
  public static MessageEnum safeValueOf(String rawValue) {
    for (MessageEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
