/*
 * Maps sixteen page-style strings to constants, each holding a raw string identical to its
 * constant name, plus a $UNKNOWN fallback. rawValue() returns the stored string and safeValueOf()
 * converts a string back.
 */
package com.obviro.library.api.type;

public enum AlbumPageStyleTypeEnum {
  GRADUATION_PHOTO("GRADUATION_PHOTO"),

  GRADUATION_CERTIFICATE("GRADUATION_CERTIFICATE"),

  GRADUATION_DREAM("GRADUATION_DREAM"),

  GRADUATION_MOVIE("GRADUATION_MOVIE"),

  GRADUATION_SIGNATURE("GRADUATION_SIGNATURE"),

  GRADUATION_LETTER("GRADUATION_LETTER"),

  GRADUATION_TEACHER("GRADUATION_TEACHER"),

  GRADUATION_FIRST_STEP("GRADUATION_FIRST_STEP"),

  GRADUATION_SMALL_ACHIEVEMENT("GRADUATION_SMALL_ACHIEVEMENT"),

  GRADUATION_HONOR_WALL("GRADUATION_HONOR_WALL"),

  GRADUATION_CEREMONY("GRADUATION_CEREMONY"),

  GRADUATION_THANKS_COMPANY("GRADUATION_THANKS_COMPANY"),

  GRADUATION_SMALL_TIME("GRADUATION_SMALL_TIME"),

  GROWTH_FOOTPRINT("GROWTH_FOOTPRINT"),

  GRADUATION_AUDIOS("GRADUATION_AUDIOS"),

  GRADUATION_WISHES("GRADUATION_WISHES"),

  /**
   * Fallback constant. Its raw string can also be matched, so safeValueOf("$UNKNOWN") returns it
   * as an exact hit.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AlbumPageStyleTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in declaration order and returns the first exact, case-sensitive match;
   * "graduation_photo" or null gives $UNKNOWN.
   */
  public static AlbumPageStyleTypeEnum safeValueOf(String rawValue) {
    for (AlbumPageStyleTypeEnum apste : values()) {
      if (apste.rawValue.equals(rawValue)) {
        return apste;
      }
    }
    return $UNKNOWN;
  }
}
