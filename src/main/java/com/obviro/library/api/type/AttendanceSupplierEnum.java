/*
 * Maps supplier strings to constants and back; unlike the constant names, the raw values are
 * lowercase.
 */
package com.obviro.library.api.type;

public enum AttendanceSupplierEnum {
  ADK("adk"),

  HIK("hik"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AttendanceSupplierEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is case-sensitive: "hik" gives HIK, but "HIK" gives $UNKNOWN.
   */
  public static AttendanceSupplierEnum safeValueOf(String rawValue) {
    for (AttendanceSupplierEnum ase : values()) {
      if (ase.rawValue.equals(rawValue)) {
        return ase;
      }
    }
    return $UNKNOWN;
  }
}
