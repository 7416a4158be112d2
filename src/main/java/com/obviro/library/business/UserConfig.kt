/*
 * Keeps per-user guide and notice flags in GlobalPrefs, under keys built from ids plus a fixed
 * suffix. Each setter writes to the same key its getter reads, and each getter defaults to false,
 * so a flag reads false until its setter has run once. Only cp_close can be set back to false
 * here, and it is a single app-wide value. The teacher-detail "today" pair stores a day stamp from
 * getToday instead, and reads true only while that stamp matches the current day.
 */
package com.obviro.library.business

import com.obviro.library.utils.GlobalPrefs
import java.util.Calendar

object UserConfig {

    /**
     * The key joins all three ids, so the flag is separate for each student, class and term.
     * getUpgradTermSwipeGuide must build exactly the same string or it will always read false.
     */
    fun setClickUpgradTermSwipeGuide(studentId: String,clazzId: String, termId: String) {
        GlobalPrefs.put("${studentId}_${clazzId}_${termId}_upgrade_term_swipe_guide", true)
    }

    fun getUpgradTermSwipeGuide(studentId: String,clazzId: String, termId: String): Boolean {
        return GlobalPrefs.getBoolean("${studentId}_${clazzId}_${termId}_upgrade_term_swipe_guide", false)
    }

    fun setHadClickGrauationNotice(studentId: String) {
        GlobalPrefs.put("${studentId}_had_click_graduation_notice", true)
    }

    fun getClickGrauationNotice(studentId: String): Boolean {
        return GlobalPrefs.getBoolean("${studentId}_had_click_graduation_notice", false)
    }

    fun setHadClickAccompanyGuide(studentId: String) {
        GlobalPrefs.put("${studentId}_had_click_accompany_guide", true)
    }

    fun getHadClickAccompanyGuide(studentId: String): Boolean {

        return GlobalPrefs.getBoolean("${studentId}_had_click_accompany_guide", false)
    }

    fun isCpClose(): Boolean {
        return GlobalPrefs.getBoolean("cp_close", false)
    }

    /**
     * This key has no id prefix, so one value is shared by every user, and it can be written as
     * false as well as true.
     */
    fun setCpClose(value: Boolean) {
        return GlobalPrefs.put("cp_close", value)
    }

    fun setHadClickGrowthBookGuide(userId: String) {

        GlobalPrefs.put("${userId}_had_click_growth_book_guide_v1", true)
    }

    fun getHadClickGrowthBookGuide(userId: String): Boolean {

        return GlobalPrefs.getBoolean("${userId}_had_click_growth_book_guide_v1", false)
    }

    fun setHadShowTeacherDetailIntroGuide(userId: String) {
        GlobalPrefs.put("${userId}_had_show_teacher_detail_intro_guide_v1", true)
    }

    fun getHadShowTeacherDetailIntroGuide(userId: String): Boolean {
        return GlobalPrefs.getBoolean("${userId}_had_show_teacher_detail_intro_guide_v1", false)
    }

    fun setHadShowTeacherDetailChatGuide(userId: String) {
        GlobalPrefs.put("${userId}_had_show_teacher_detail_chat_guide_v1", true)
    }

    fun getHadShowTeacherDetailChatGuide(userId: String): Boolean {
        return GlobalPrefs.getBoolean("${userId}_had_show_teacher_detail_chat_guide_v1", false)
    }

    fun setHadShowTeacherDetailGuideToday(userId: String) {
        // Stores an int day stamp rather than true, so the flag lapses by itself once the day
        // changes.
        GlobalPrefs.put("${userId}_had_show_teacher_detail_guide_today_v1", getToday())
    }

    fun getHadShowTeacherDetailGuideToday(userId: String): Boolean {
        // The default -1 never equals a stamp, so this reads false before the first write. It
        // reads true only on the same calendar day, as seen by Calendar's default time zone.
        return GlobalPrefs.getInt("${userId}_had_show_teacher_detail_guide_today_v1", -1) == getToday()
    }

    private fun getToday(): Int {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val dayOfYear: Int = calendar.get(Calendar.DAY_OF_YEAR)
        // Day-of-year runs from 1 to at most 366, which is below 1000, so distinct days give
        // distinct stamps. For example, year y and day 36 give y*1000+36.
        return year * 1000 + dayOfYear
    }
}
