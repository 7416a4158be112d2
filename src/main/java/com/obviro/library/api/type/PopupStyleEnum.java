/*
 * Lists the popup display styles, each with its wire string. safeValueOf scans every constant for
 * an exact match and returns $UNKNOWN when none matches, including for null input.
 */
package com.obviro.library.api.type;

/**
 * 弹窗样式枚举
 */
public enum PopupStyleEnum {
  ONLY_IMAGE("ONLY_IMAGE"),

  COMPOUND("COMPOUND"),

  FS_ANIMATION("FS_ANIMATION"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PopupStyleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static PopupStyleEnum safeValueOf(String rawValue) {
    for (PopupStyleEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
