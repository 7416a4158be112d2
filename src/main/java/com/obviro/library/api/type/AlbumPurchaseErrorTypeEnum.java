/*
 * Maps ten purchase-error strings to constants, with $UNKNOWN for strings outside that set, so
 * callers work with a closed type.
 */
package com.obviro.library.api.type;

public enum AlbumPurchaseErrorTypeEnum {
  NOT_CURRENT_TERM("NOT_CURRENT_TERM"),

  NOT_GROUP_TERM("NOT_GROUP_TERM"),

  BEFORE_PURCHASE_DATE("BEFORE_PURCHASE_DATE"),

  BEFORE_NEXT_PURCHASE_DATE("BEFORE_NEXT_PURCHASE_DATE"),

  AFTER_PURCHASE_DATE("AFTER_PURCHASE_DATE"),

  PAGE_NOT_ENOUGH("PAGE_NOT_ENOUGH"),

  PAGE_TOO_MUCH("PAGE_TOO_MUCH"),

  OVER_GROUP_PAGE_SIZE("OVER_GROUP_PAGE_SIZE"),

  FAR_BEHIND_GROUP_PAGE_SIZE("FAR_BEHIND_GROUP_PAGE_SIZE"),

  OVER_LIMIT_GROUP_PAGE_SIZE("OVER_LIMIT_GROUP_PAGE_SIZE"),

  /**
   * safeValueOf returns this for anything unmatched, so a caller's switch should handle it
   * alongside the ten real errors.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AlbumPurchaseErrorTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Compares against each stored raw string. Null never matches because equals is called on the
   * constant's string, not on the argument.
   */
  public static AlbumPurchaseErrorTypeEnum safeValueOf(String rawValue) {
    for (AlbumPurchaseErrorTypeEnum apete : values()) {
      if (apete.rawValue.equals(rawValue)) {
        return apete;
      }
    }
    return $UNKNOWN;
  }
}
