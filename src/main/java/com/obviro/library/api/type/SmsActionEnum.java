/*
 * Maps the SMS action strings used on the wire to constants. safeValueOf turns any string it does
 * not recognise into $UNKNOWN instead of throwing, as valueOf would.
 */
package com.obviro.library.api.type;

/**
 * 短信行为
 */
public enum SmsActionEnum {
  /**
   * 修改密码时的验证码
   */
  CHANGE_PASSWORD("CHANGE_PASSWORD"), 
  /**
   * 绑定手机号时的验证码
   */
  CHANGE_PHONE("CHANGE_PHONE"), 
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN") ;

  private final String rawValue;

  SmsActionEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive linear scan over rawValue: "CHANGE_PHONE" yields CHANGE_PHONE, while
   * "change_phone" or null yields $UNKNOWN.
   */
  public static SmsActionEnum safeValueOf(String rawValue) {
    for (SmsActionEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
