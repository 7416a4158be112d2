/*
 * Maps the two stage strings ALBUM_PURCHASE_DATE and ALBUM_NORMAL_DATE to constants, with $UNKNOWN
 * as the result for any other string.
 */
package com.obviro.library.api.type;

public enum AlbumPurchaseStageEnum {
  ALBUM_PURCHASE_DATE("ALBUM_PURCHASE_DATE"),

  ALBUM_NORMAL_DATE("ALBUM_NORMAL_DATE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AlbumPurchaseStageEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null input returns $UNKNOWN, never null.
   */
  public static AlbumPurchaseStageEnum safeValueOf(String rawValue) {
    for (AlbumPurchaseStageEnum apse : values()) {
      if (apse.rawValue.equals(rawValue)) {
        return apse;
      }
    }
    return $UNKNOWN;
  }
}
