/*
 * Status constants with their wire strings. Incoming values are turned into constants through
 * safeValueOf, which never throws.
 */
package com.obviro.library.api.type;

/**
 * 活动状态
 */
public enum TermRecordActivityStatusEnum {
  /**
   * 待处理
   */
  TODO("TODO"), 
  /**
   * 处理中
   */
  DOING("DOING"), 
  /**
   * 已处理
   */
  DONE("DONE"), 
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN") ;

  private final String rawValue;

  TermRecordActivityStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive comparison: "DOING" yields DOING, while "doing", an empty string or null
   * all yield $UNKNOWN.
   */
  public static TermRecordActivityStatusEnum safeValueOf(String rawValue) {
    for (TermRecordActivityStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
