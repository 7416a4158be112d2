package com.obviro.library.api.type;

/**
 * Role of Staff and Operator
 */
public enum RoleEnum {
  /**
   * 普通本园老师
   */
  NORMAL("NORMAL"), 
  /**
   * 园长
   */
  ADMIN("ADMIN"), 
  /**
   * 超级管理员
   */
  SUPER_ADMIN("SUPER_ADMIN"), 
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN") ;

  private final String rawValue;

  RoleEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Unlike valueOf, this never throws. Null or unrecognised strings, including ones that differ
   * only in letter case, map to $UNKNOWN.
   */
  public static RoleEnum safeValueOf(String rawValue) {
    for (RoleEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
