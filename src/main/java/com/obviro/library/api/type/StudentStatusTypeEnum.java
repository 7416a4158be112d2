/*
 * Five status constants plus a catch-all, each carrying the exact string used on the wire.
 * safeValueOf looks a constant up from that string, and rawValue() gives the string back for
 * sending.
 */
package com.obviro.library.api.type;

/**
 * 状态类型枚举: 正常、班级已被删除、监护人有其他同姓名学生、班级有相同的学生
 */
public enum StudentStatusTypeEnum {
  /**
   * 正常，该学生班级与监护人均是正常的未删除的
   */
  IS_NORMAL("IS_NORMAL"), 
  /**
   * 班级已被删除
   */
  CLAZZ_WAS_BEEN_DELETED("CLAZZ_WAS_BEEN_DELETED"), 
  /**
   * 监护人有和学生姓名相同的未被删除的学生。
   */
  GUARDIAN_HAS_OTHER_STUDENT_WITH_SAME_NAME("GUARDIAN_HAS_OTHER_STUDENT_WITH_SAME_NAME"), 
  /**
   * 班级有和该学生姓名相同的未被删除的学生。
   */
  CLAZZ_HAS_OTHER_STUDENT_WITH_SAME_NAME("CLAZZ_HAS_OTHER_STUDENT_WITH_SAME_NAME"), 
  /**
   * 该学生的班级与监护人均是正常的，并且无相同姓名的学生。
   */
  NO_OTHER_STUDENT_WITH_SAME_NAME("NO_OTHER_STUDENT_WITH_SAME_NAME"), 
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN") ;

  /**
   * Holds the wire string. For every constant here it equals the constant's name, so rawValue()
   * and name() return the same text.
   */
  private final String rawValue;

  StudentStatusTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() in declaration order and returns the first match. A string that matches nothing
   * costs six comparisons, one per constant, before $UNKNOWN is returned.
   */
  public static StudentStatusTypeEnum safeValueOf(String rawValue) {
    for (StudentStatusTypeEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
