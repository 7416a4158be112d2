/*
 * Lists the apps a popup belongs to, each with its wire string. safeValueOf matches exactly and
 * case-sensitively, and returns $UNKNOWN for an unlisted string or null rather than throwing.
 */
package com.obviro.library.api.type;

/**
 * 弹窗所属平台枚举
 */
public enum PopupPlatformEnum {
  GUARDIANAPP("GUARDIANAPP"),

  TEACHERAPP("TEACHERAPP"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PopupPlatformEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static PopupPlatformEnum safeValueOf(String rawValue) {
    for (PopupPlatformEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
