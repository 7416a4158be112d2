/*
 * Maps the strings READ_CONFIRM and RECEIVE_CONFIRM to constants and back, with $UNKNOWN for
 * anything else.
 */
package com.obviro.library.api.type;

public enum BoardConfirmEnum {
  READ_CONFIRM("READ_CONFIRM"),

  RECEIVE_CONFIRM("RECEIVE_CONFIRM"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BoardConfirmEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unknown or null strings map to $UNKNOWN, where Enum.valueOf would throw.
   */
  public static BoardConfirmEnum safeValueOf(String rawValue) {
    for (BoardConfirmEnum bce : values()) {
      if (bce.rawValue.equals(rawValue)) {
        return bce;
      }
    }
    return $UNKNOWN;
  }
}
