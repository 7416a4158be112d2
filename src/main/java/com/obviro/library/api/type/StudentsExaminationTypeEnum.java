/*
 * Record-type constants keyed by their wire strings. Incoming strings are resolved through
 * safeValueOf, with $UNKNOWN as the fallback for anything unrecognised.
 */
package com.obviro.library.api.type;

/**
 * 体检记录的类型
 */
public enum StudentsExaminationTypeEnum {
  /**
   * 体格检查
   */
  PHYSICAL_EXAMINATION("PHYSICAL_EXAMINATION"), 
  /**
   * 体测信息
   */
  PHYSICAL_FITNESS("PHYSICAL_FITNESS"), 
  /**
   * 体测信息
   */
  PHYSICAL_FITNESS_V2("PHYSICAL_FITNESS_V2"), 
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN") ;

  private final String rawValue;

  StudentsExaminationTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching is exact, so the similar strings stay apart: "PHYSICAL_FITNESS_V2" resolves to
   * PHYSICAL_FITNESS_V2, never to PHYSICAL_FITNESS.
   */
  public static StudentsExaminationTypeEnum safeValueOf(String rawValue) {
    for (StudentsExaminationTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
