/*
 * Lists the places a popup can be shown, each with its wire string. safeValueOf returns the
 * constant whose raw string equals the input exactly, and $UNKNOWN for any other string or null.
 */
package com.obviro.library.api.type;

/**
 * 弹窗位置枚举
 */
public enum PopupLocationEnum {
  HOME("HOME"),

  BUBBLE("BUBBLE"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PopupLocationEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static PopupLocationEnum safeValueOf(String rawValue) {
    for (PopupLocationEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
