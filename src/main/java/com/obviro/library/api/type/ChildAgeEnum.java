/*
 * Maps the strings PRIMARY, MIDDLE and SENIOR to constants, falling back to $UNKNOWN.
 */
package com.obviro.library.api.type;

public enum ChildAgeEnum {
  PRIMARY("PRIMARY"),

  MIDDLE("MIDDLE"),

  SENIOR("SENIOR"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChildAgeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The scan is case-sensitive, so "Primary" or null yields $UNKNOWN.
   */
  public static ChildAgeEnum safeValueOf(String rawValue) {
    for (ChildAgeEnum cae : values()) {
      if (cae.rawValue.equals(rawValue)) {
        return cae;
      }
    }
    return $UNKNOWN;
  }
}
