/*
 * Maps twelve board-tag strings to constants whose raw values equal their names, plus $UNKNOWN for
 * anything else.
 */
package com.obviro.library.api.type;

public enum BoardTagEnum {
  DAILY_NOTICE("DAILY_NOTICE"),

  VACATION("VACATION"),

  GOODS("GOODS"),

  MEETING("MEETING"),

  ACTIVITY("ACTIVITY"),

  BILL("BILL"),

  DAILY_SHARE("DAILY_SHARE"),

  RECIPE("RECIPE"),

  PAINT("PAINT"),

  TIP("TIP"),

  WEEKPLAN("WEEKPLAN"),

  KINDERGARTEN_NEWS("KINDERGARTEN_NEWS"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BoardTagEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Uses exact matching over values(), so "WEEK_PLAN" does not match WEEKPLAN and yields $UNKNOWN.
   */
  public static BoardTagEnum safeValueOf(String rawValue) {
    for (BoardTagEnum bte : values()) {
      if (bte.rawValue.equals(rawValue)) {
        return bte;
      }
    }
    return $UNKNOWN;
  }
}
