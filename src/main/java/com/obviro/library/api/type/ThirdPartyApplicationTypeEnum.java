/*
 * Channel-type constants carrying their wire strings. safeValueOf maps unknown or null strings to
 * $UNKNOWN rather than failing.
 */
package com.obviro.library.api.type;

/**
 * 第三方应用渠道类型
 */
public enum ThirdPartyApplicationTypeEnum {
  /**
   * 普通h5
   */
  H5("H5"), 
  /**
   * 微信小程序
   */
  WEIXIN_MINIPROGRAM("WEIXIN_MINIPROGRAM"), 
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN") ;

  private final String rawValue;

  ThirdPartyApplicationTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Tries each constant's rawValue in declaration order. "H5" returns H5, and "h5" returns
   * $UNKNOWN because the match is case-sensitive.
   */
  public static ThirdPartyApplicationTypeEnum safeValueOf(String rawValue) {
    for (ThirdPartyApplicationTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
