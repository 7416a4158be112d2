/*
 * Date helpers built on the default-zone Calendar. They shift a date by a number of days, check
 * how recent a date is compared with now, and test whether now falls inside fixed seasonal windows
 * of the current year. The window checks use after and before, so the exact boundary instants
 * count as outside. is2025NationalDayPeriod tests a given date against fixed bounds instead of the
 * current time.
 */
package com.obviro.parent.utils

import java.util.Calendar
import java.util.Date

object DateUtil {
    /**
     * 获取Date之后第day天的日期
     * @param day 天数，正数为之后，负数为之前
     */
    fun getDateAfter(date: Date, day: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Setting the day past the month's end works because Calendar is lenient by default and
        // rolls into the next month. For example, the 30th plus 5 in a 31-day month becomes the
        // 4th of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + day)
        return calendar.time
    }

    fun isTheTimeBefore60DaysNow(date: Date): Boolean {
        val current = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.time = date
        // The target is moved 60 days forward, so true means the date is more than 60 days before
        // now.
        target[Calendar.DAY_OF_MONTH] = target[Calendar.DAY_OF_MONTH] + 60
        return target.before(current)
    }

    fun isLastestWeek(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        // True when the date is strictly after the instant exactly seven days ago; future dates
        // also pass.
        calendar.add(Calendar.DATE, -7)
        return calendar.time.compareTo(date) < 0
    }

    fun isMay(): Boolean {
        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1.
        return cal.get(Calendar.MONTH) + 1 == 5
    }

    /**
     * 判断是否是暑期时间（6月-8月）
     * @return 是返回true，不是返回false
     */
    fun isSummerPeriod(): Boolean {
        return run {
            val calendar = Calendar.getInstance()
            val startLastDate = Calendar.getInstance()
            // The bounds are exclusive on both ends because of after/before.
            startLastDate.set(calendar[Calendar.YEAR], Calendar.JUNE, 1, 0, 0, 0) // 设置为6月1日
            // The milliseconds must be set separately because set() leaves the value taken from
            // getInstance().
            startLastDate[Calendar.MILLISECOND] = 0

            val endLastDate = Calendar.getInstance()
            endLastDate.set(calendar[Calendar.YEAR], Calendar.AUGUST, 31, 23, 59, 59) // 设置为8月31日
            endLastDate[Calendar.MILLISECOND] = 999

            // calendar holds the current time, and both bounds use its year.
            calendar.after(startLastDate) && calendar.before(endLastDate)
        }
    }

    /**
     * 判断是否是寒假时定（1月-2月）
     * @return 是返回true，不是返回false
     */
    fun isWinterPeriod(): Boolean {
        return run {
            val calendar = Calendar.getInstance()
            val startLastDate = Calendar.getInstance()
            startLastDate.set(calendar[Calendar.YEAR], Calendar.JANUARY, 1, 0, 0, 0) // 设置为1月1日
            // The milliseconds are zeroed for the same reason as in the summer check.
            startLastDate[Calendar.MILLISECOND] = 0

            val endLastDate = Calendar.getInstance()
            // The window runs through the end of March 1.
            endLastDate.set(calendar[Calendar.YEAR], Calendar.MARCH, 1, 23, 59, 59) // 设置为3月1日
            endLastDate[Calendar.MILLISECOND] = 999

            calendar.after(startLastDate) && calendar.before(endLastDate)
        }
    }

    /**
     * 判断是否是毕业通知书打印时间（8月-12月）
     * @return 是返回true，不是返回false
     */
    fun isGraduationNoticePeriod(): Boolean {
        return run {
            val calendar = Calendar.getInstance()
            val startLastDate = Calendar.getInstance()
            // The window starts on the 15th.
            startLastDate.set(calendar[Calendar.YEAR], Calendar.AUGUST, 15, 0, 0, 0) // 设置为8月15日
            // The milliseconds are zeroed so the start is exact to the second.
            startLastDate[Calendar.MILLISECOND] = 0

            val endLastDate = Calendar.getInstance()
            endLastDate.set(calendar[Calendar.YEAR], Calendar.DECEMBER, 31, 23, 59, 59) // 设置为12月31日
            endLastDate[Calendar.MILLISECOND] = 999

            calendar.after(startLastDate) && calendar.before(endLastDate)
        }
    }

    fun is2025NationalDayPeriod(date: Date?): Boolean {
        if (date == null) return false
        val cal = Calendar.getInstance()
        cal.time = date

        val startAnimation = Calendar.getInstance()
        startAnimation.set(2025, Calendar.SEPTEMBER, 29, 0, 0, 0)

        val endAnimation = Calendar.getInstance()
        endAnimation.set(2025, Calendar.OCTOBER, 9, 23, 59, 59)

        // Both bounds are exclusive, as in the other window checks.
        return (cal.after(startAnimation) && cal.before(endAnimation))
    }

    /**
     * 获取当前年份
     */
    fun getCurrentYear (): Int {
        val calendar = Calendar.getInstance()
        return  calendar.get(Calendar.YEAR)
    }
}
