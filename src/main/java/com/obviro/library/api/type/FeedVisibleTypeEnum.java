/*
 * Maps feed visibility strings to constants whose rawValue equals their name.
 */
package com.obviro.library.api.type;

public enum FeedVisibleTypeEnum {
  GUARDIANS_TEACHERS("GUARDIANS_TEACHERS"),
  ONLY_SELF("ONLY_SELF"),
  ONLY_GUARDIANS("ONLY_GUARDIANS"),
  SELECTED_CHILDREN("SELECTED_CHILDREN"),
  ALL_CURRENT_CHILDREN("ALL_CURRENT_CHILDREN"),
  ALL_CHILDREN("ALL_CHILDREN"),
  ALL_COLLECTED_CHILDREN("ALL_COLLECTED_CHILDREN"),

  $UNKNOWN("$UNKNOWN");


  private final String rawValue;

  FeedVisibleTypeEnum(String name) {
    this.rawValue = name;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * A null or unlisted string yields $UNKNOWN rather than an exception.
   */
  public static FeedVisibleTypeEnum safeValueOf(String rawValue) {
    for (FeedVisibleTypeEnum val: values()) {
      if (val.rawValue.equals(rawValue)) {
        return val;
      }
    }
    return $UNKNOWN;
  }
}
