/*
 * Maps the strings NOTICE and SHARE to constants, with $UNKNOWN for any other string.
 */
package com.obviro.library.api.type;

public enum BoardTypeEnum {
  NOTICE("NOTICE"),

  SHARE("SHARE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BoardTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Null or unmatched input returns $UNKNOWN, never null.
   */
  public static BoardTypeEnum safeValueOf(String rawValue) {
    for (BoardTypeEnum bte : values()) {
      if (bte.rawValue.equals(rawValue)) {
        return bte;
      }
    }
    return $UNKNOWN;
  }
}
