/*
 * Maps the poster-role strings to constants, each rawValue matching its constant name, and falls
 * back to $UNKNOWN for any unlisted string.
 */
package com.obviro.library.api.type;

public enum FeedPostedRole {
  TEACHER("TEACHER"),
  MOM("MOM"),
  DAD("DAD"),
  OTHERS("OTHERS"),

  $UNKNOWN("$UNKNOWN");


  private final String rawValue;

  FeedPostedRole(String name) {
    this.rawValue = name;
  }

  public String rawValue() {
    return rawValue;
  }

  public static FeedPostedRole safeValueOf(String rawValue) {
    for (FeedPostedRole val: values()) {
      if (val.rawValue.equals(rawValue)) {
        return val;
      }
    }
    return $UNKNOWN;
  }
}
