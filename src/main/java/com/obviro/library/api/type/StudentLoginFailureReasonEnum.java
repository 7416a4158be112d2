/*
 * Constants for login failure reasons, each holding its wire string as rawValue. safeValueOf
 * resolves incoming strings and never throws.
 */
package com.obviro.library.api.type;

/**
 * 用户登录失败原因
 */
public enum StudentLoginFailureReasonEnum {
  /**
   * 毕业
   */
  STUDENT_GRADUATED("STUDENT_GRADUATED"), 
  /**
   * 幼儿园停用
   */
  KINDERGARTEN_DISABLED("KINDERGARTEN_DISABLED"), 
  /**
   * 幼儿园到期
   */
  KINDERGARTEN_EXPIRED("KINDERGARTEN_EXPIRED"), 
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN") ;

  private final String rawValue;

  StudentLoginFailureReasonEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * The stored rawValue is the receiver of equals, so a null argument matches nothing and falls
   * through to $UNKNOWN. The string "$UNKNOWN" itself also resolves to that constant.
   */
  public static StudentLoginFailureReasonEnum safeValueOf(String rawValue) {
    for (StudentLoginFailureReasonEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
