/*
 * Turns epoch milliseconds and second counts into display strings and compares dates by their
 * calendar fields. Each function builds its own SimpleDateFormat or Calendar, so no state is kept
 * between calls. getFriendlyDate chooses a relative phrase from the elapsed time and uses
 * getWeeOfToday to tell today from yesterday. secToMinuteTime hands durations of an hour or more
 * to secToTime, and both pad their fields through unitFormat. Formatters use the default zone
 * unless they are switched to UTC, as in getUTCTime and toIso8601.
 */
package com.obviro.library.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * @name TimeUtils
 * @description Date format utils class.
 */
object TimeUtils {

    /**
     * Unit lengths in milliseconds. DAY is 86,400,000, which still fits in an Int, and it widens
     * to Long when compared with delta.
     */
    private const val SEC = 1000
    private const val MIN = 60 * 1000
    private const val HOUR = 60 * 60 * 1000
    private const val DAY = 24 * 60 * 60 * 1000

    /**
     * The branch is picked from delta, which is now minus millis. For example, a delta of 125,000
     * ms is at least 60 * SEC and below 60 * MIN, so it prints 125000 / 60000 = 2 minutes.
     */
    fun getFriendlyDate(millis: Long): String {
        val formate: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
        val delta: Long = System.currentTimeMillis() - millis
        // A timestamp in the future gives a negative delta, so it is printed in full with %tc
        // instead of as a relative phrase.
        if (delta < 0) {
            return String.format("%tc", millis)
        }
        return if (delta < 1 * SEC) {
            "刚刚"
        } else if (delta < 60 * SEC) {
            String.format(Locale.getDefault(), "%d秒前", delta / SEC)
        } else if (delta < 60 * MIN) {
            String.format(Locale.getDefault(), "%d分钟前", delta / MIN)
        } else {
            // At an hour or more, the text depends on local midnight. A time after midnight is
            // today, a time within one DAY before it is yesterday, and anything older gets the
            // full date. A time exactly at midnight fails the strict > test and counts as
            // yesterday.
            val weeOfToday: Long = getWeeOfToday()
            if (millis > weeOfToday) {
                String.format("今天%tR", millis)
            } else if (millis >= weeOfToday - DAY) {
                String.format("昨天%tR", millis)
            } else {
                formate.format(Date(millis))
            }
        }
    }

    /**
     * Zeroes the hour, minute, second and millisecond of the current instant in the default zone,
     * giving the start of today.
     */
    private fun getWeeOfToday(): Long {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.getTimeInMillis()
    }

    fun getDay(millis: Long?): String {
        val formate: SimpleDateFormat = SimpleDateFormat("dd")
        return formate.format(millis?.let { Date(it) })
    }

    fun getMonth(millis: Long?): String {
        val formate: SimpleDateFormat = SimpleDateFormat("MM")
        return formate.format(millis?.let { Date(it) })
    }

    fun getYear(millis: Long?): String {
        val formate: SimpleDateFormat = SimpleDateFormat("yyyy")
        return formate.format(millis?.let { Date(it) })
    }

    fun getDefaultTimeZone(): String {
        val formate: SimpleDateFormat = SimpleDateFormat(" Z")
        formate.setTimeZone(TimeZone.getDefault())
        return formate.format(System.currentTimeMillis())
    }

    fun getCurrentTime(): String {
        val formate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
        formate.setTimeZone(TimeZone.getDefault())
        return formate.format(System.currentTimeMillis())
    }

    /**
     * Strictly parses the pattern that getCurrentTime and getTime produce, then writes the same
     * instant in UTC with milliseconds and a literal Z. A ParseException, or a null parse result,
     * ends in null. For example, 10:00 at offset +0800 comes out as 02:00.
     */
    fun toIso8601(time: String): String? {
        val fromFormate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
        fromFormate.isLenient = false
        val toFormate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        toFormate.timeZone = TimeZone.getTimeZone("UTC")
        toFormate.isLenient = false
        try {
            val date: Date? = fromFormate.parse(time)
            if (date != null) {
                return toFormate.format(date)
            }
        } catch (e: ParseException) {
        }

        return null
    }

    fun getTime(l: Long): String {
        val formate: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
        formate.setTimeZone(TimeZone.getDefault())
        return formate.format(l)
    }

    fun getUTCTime(): String {
        val formate: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")
        formate.setTimeZone(TimeZone.getTimeZone("UTC"))
        return formate.format(System.currentTimeMillis())
    }

    /**
     * 秒转时间
     *
     * @param sec
     */
    fun secToTime(sec: Long): String {
        // sec is cut down to an Int first. For example, 3725 gives minute 62, which becomes hour
        // 1, minute 2 and second 3725 - 3600 - 120 = 5, so the result is 01:02:05. Any hour above
        // 99 is capped at 99:59:59.
        val time1: Int = sec.toInt()
        var timeStr: String? = null
        var hour: Int = 0
        var minute: Int = 0
        var second: Int = 0
        if (time1 <= 0) return "00:00" else {
            minute = time1 / 60
            if (minute < 60) {
                second = time1 % 60
                timeStr = unitFormat(minute) + ":" + unitFormat(second)
            } else {
                hour = minute / 60
                if (hour > 99) return "99:59:59"
                minute = minute % 60
                second = time1 - hour * 3600 - minute * 60
                timeStr =
                    unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }

    /**
     * 秒转语音消息时长格式
     */
    fun secToMinuteTime(sec: Long): String {
        // Below one minute the result is seconds followed by a double quote, so 45 gives 45".
        // Below one hour it is minutes, an apostrophe and padded seconds, so 125 gives 2'05".
        val time = sec.toInt()
        var timeStr: String? = null
        var minute: Int = 0
        var second: Int = 0
        if (time <= 0) {
            return "0\""
        } else {
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr =
                    if (minute < 1) second.toString() + "\"" else minute.toString() + "'" + unitFormat(
                        second
                    ) + "\""
            } else {
                timeStr = secToTime(sec)
            }
        }
        return timeStr
    }

    fun formatsSecondTime(seconds: Double?): String {
        if (seconds == null) {
            return ""
        }
        // The seconds are first cut to whole milliseconds, which are then split into minutes,
        // seconds and hundredths. For example, 75.5 becomes 75500 ms, which prints as 01'15"50.
        return String.format("%02d'%02d\"%02d", (seconds * 1000).toLong() / 60000, ((seconds * 1000).toLong() % 60000) / 1000, (seconds * 1000).toLong() % 1000 / 10)
    }

    private fun unitFormat(i: Int): String? {
        var retStr: String? = null
        // Only values from 0 to 9 get a leading zero. Negative values and values of 10 or more are
        // printed unchanged.
        if (i >= 0 && i < 10) retStr = "0" + Integer.toString(i) else retStr = "" + i
        return retStr
    }

    /**
     * Both dates are read in the default zone. They must match in both year and day-of-year, since
     * the same day-of-year in two different years is not the same day.
     */
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        var cal1: Calendar = Calendar.getInstance()
        val cal2: Calendar = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        val isSameYear: Boolean = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        return isSameYear && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun isSameYear(date1: Date?, date2: Date?): Boolean {
        var cal1: Calendar = Calendar.getInstance()
        val cal2: Calendar = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    }

    /**
     * Returns true only when the current instant comes before date, that is, when date lies in the
     * future.
     */
    fun isToadyBeforeTheDay(date: Date): Boolean {
        val cal1: Calendar = Calendar.getInstance()
        val cal2: Calendar = Calendar.getInstance()
        cal2.time = date
        return cal1.before(cal2)
    }

}
