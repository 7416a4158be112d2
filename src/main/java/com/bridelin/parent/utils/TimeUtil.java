/*
 * Static helpers that format, truncate, compare and describe times, all built on SimpleDateFormat
 * in the default time zone and locale, with a fresh formatter made on each call. Several read the
 * current time from System.currentTimeMillis(). compareTime relies on jisuan to measure the gap in
 * hours between two "yyyy-MM-dd HH:mm:ss" strings, and friendly_time and friendlydata_time turn
 * second-based Unix timestamps into relative Chinese labels. Timestamps passed in or returned as
 * seconds are scaled by 1000 to or from the milliseconds Date uses.
 */
package com.bridelin.parent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换类
 *
 */
public class TimeUtil {
    //截取时间
    public static String subDataStrTime(String time, int length) {
        String strTime = time;
        try {
            // The deprecated Date(String) constructor parses the input; if it throws, the catch
            // keeps strTime as the original input, which is then returned untruncated.
            Date date = new Date(strTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            strTime = sdf.format(date);
            // The formatted value is 19 characters long, so a length of 10 turns "2016-11-11
            // 09:30:05" into "2016-11-11" and any length of 19 or more returns it whole.
            if (strTime.length() > length) {
                strTime = strTime.substring(0, length);//截取
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strTime;
    }

    //2016-11-11 转时间戳
    public static String dateToTimeStamp(String dateStr
                                         ) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // A pattern without a time parses "2016-11-11" as local midnight; on a ParseException
            // the method returns null rather than a timestamp.
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Dividing milliseconds by 1000 gives a 10-digit seconds value, returned as a decimal
        // string.
        long ret = date.getTime() / 1000;
        String res = String.valueOf(ret);
        return res;

    }

    //截取时间
    public static String subStrTime(String time, int length) {
        String strTime = time;

        // Unlike subDataStrTime, this cuts the raw string without parsing it; a null time throws
        // NullPointerException and a negative length throws StringIndexOutOfBoundsException.
        if (strTime.length() >= length) {
            strTime = strTime.substring(0, length);//截取
        }

        return strTime;
    }

    /**
     * 时间对比
     *
     * @param time1 当前时间
     * @param time2 截止时间
     * @param mCompareH 限制的小时数
     * @return true: 可用；false:已过期
     */
    public static boolean compareTime(String time1, String time2
            , int mCompareH) {
        boolean result = false;
        try {
            // Any parse failure inside jisuan is caught below, so compareTime reports false both
            // for a real overrun and for unparseable input.
            boolean bl = jisuan(time1, time2
                    , mCompareH);
            if (bl) {
                System.out.println("可用");
                result = true;
            } else {    //如果过期显示"已过期"
                System.out.println("已过期");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 计算时间差
     * @param date1 起始时间
     * @param date2 结束时间
     * @param mCompare 限制的小时数
     * @return 不大于限制时间,返回true; 大于限制时间,返回false
     * @throws Exception
     */
    public static boolean jisuan(String date1, String date2, int mCompare
    ) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = sdf.parse(date1);
        Date end = sdf.parse(date2);
        // The difference is end minus start, so an end before the start gives a negative gap,
        // which never exceeds a limit of zero or more.
        long cha = end.getTime() - start.getTime();
        // Milliseconds are divided by 3,600,000 into fractional hours, for example 10:00:00 to
        // 12:30:00 gives 2.5, which is false for a limit of 2; a gap of exactly 2.0 stays true.
        double result = cha * 1.0 / (1000 * 60 * 60);


        if (result > mCompare) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * 获取系统当前时间
     *
     * @param length 裁剪时间
     */
    public static String getNowTime(int length) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String strTime = formatter.format(curDate);
        // A length of 0 means no truncation; any length above 19 makes substring throw.
        if (length != 0) {
            strTime = strTime.substring(0, length);
        }
        return strTime;
    }


    /**
     * 获取系统当前日期
     */
    public static String getNowDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM 月 dd 日");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    public static String getDateByTimestamp(int timestamp, SimpleDateFormat format) {
        // The 1000L literal makes the multiplication long, so a seconds value near the int limit
        // is not overflowed as an int product would be.
        long ts = timestamp * 1000L;
        Date curDate = new Date(ts);
        return format.format(curDate);
    }


    /**
     * 获取系统当前【小时】
     */
    public static String getNowTime_HH() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 获取系统当前【分钟】
     */
    public static String getNowTime_mm() {
        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 获取系统当前【秒】
     */
    public static String getNowTime_ss() {
        SimpleDateFormat formatter = new SimpleDateFormat("ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }


    /**
     * 获取系统当前时间
     *
     * @param length 裁剪时间
     */
    public static String getNowTimeNoSplice(int length) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String strTime = formatter.format(curDate);
        if (length != 0) {
            strTime = strTime.substring(0, length);
        }
        return strTime;
    }

    /**
     * 保存路径时间
     *
     * @param length 裁剪时间
     */
    public static String getSavePathTime(int length) {
        // With three 'y' letters SimpleDateFormat still prints the full year, giving a
        // 17-character value such as "20161111093005123"; lengths above 17 make substring throw.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String strTime = formatter.format(curDate);
        if (length != 0) {
            strTime = strTime.substring(0, length);
        }
        return strTime;
    }

    /**
     * 获取当前到秒为单位的时间戳
     */
    public static long getShortTimeStamp() {
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        return time;
    }

    // 时间戳字符串转换成常见字符串
    public static String friendly_time(String timestamp) {
        String result;
        // Only the empty string is caught here; a null argument throws NullPointerException and
        // non-numeric text throws NumberFormatException from parseLong.
        if (timestamp.equals("")) {
            result = "未知时间";
        } else {
            long ltimestamp = Long.parseLong(timestamp) * 1000;
            Date timedate = new Date(ltimestamp);
            if (timedate == null) {
                result = "未知时间";
            } else {
                result = "";
                Calendar cal = Calendar.getInstance();
                long nowtimestamp = System.currentTimeMillis();
                // Days are whole 24-hour periods of elapsed time, not calendar days, so a post
                // from 23 hours ago still counts as day 0 and reads "23小时前".
                long days = (nowtimestamp - ltimestamp) / 86400000;
                if (days == 0) {// 今天
                    int hour = (int) ((cal.getTimeInMillis() - timedate.getTime()) / 3600000);
                    if (hour == 0) {
                        // The minute count is floored at 1, so something 30 seconds old shows
                        // "1分钟前"; a timestamp less than a day ahead also lands in this branch with
                        // a negative value and shows 1 minute.
                        result = Math.max((cal.getTimeInMillis() - timedate.getTime()) / 60000, 1) + "分钟前";
                    } else {
                        result = hour + "小时前";
                    }
                } else if (days == 1) {// 昨天
                    result = "昨天";
                } else if (days == 2) {
                    result = "前天";
                } else if (days > 2 && days <= 10) {
                    result = days + "天前";
                } else if (days > 10) {
                    int nowyear = cal.get(Calendar.YEAR);
                    // Beyond 10 days the year of the timestamp decides the format; a timestamp
                    // more than a day in the future matches no branch and leaves the result empty.
                    int timeyear = Integer.parseInt(new SimpleDateFormat("yyyy").format(timedate));
                    SimpleDateFormat simpleDateFormat;
                    if (nowyear > timeyear) {// 上一年
                        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    } else {// 今年
                        simpleDateFormat = new SimpleDateFormat("MM月dd日");
                    }
                    result = simpleDateFormat.format(timedate);
                }
            }
        }
        return result;
    }


    // 处理消息时间戳
    public static String friendlydata_time(String timestamp) {
        String result;
        if (timestamp.equals("")) {
            result = "未知时间";
        } else {
            long ltimestamp = Long.parseLong(timestamp) * 1000;
            Date timedate = new Date(ltimestamp);
            if (timedate == null) {
                result = "未知时间";
            } else {
                result = "";
                Calendar cal = Calendar.getInstance();
                long nowtimestamp = System.currentTimeMillis();
                // Here days is the difference between epoch-day indexes, which break at UTC
                // midnight, so 23:50 and 00:10 UTC on consecutive days give 1 and read "昨天"
                // despite only 20 minutes apart.
                long days = nowtimestamp / 86400000 - ltimestamp / 86400000;
                if (days == 0) {// 今天
                    int hour = (int) ((cal.getTimeInMillis() - timedate.getTime()) / 3600000);
                    if (hour == 0) {
                        result = Math.max((cal.getTimeInMillis() - timedate.getTime()) / 60000, 1) + "分钟前";
                    } else {
                        result = hour + "小时前";
                    }
                } else if (days == 1) {// 昨天
                    result = "昨天";
                } else if (days == 2) {
                    result = "前天";
                } else if (days > 2 && days <= 10) {
                    result = days + "天前";
                } else if (days > 10) {
                    int nowyear = cal.get(Calendar.YEAR);
                    int timeyear = Integer.parseInt(new SimpleDateFormat("yyyy").format(timedate));
                    SimpleDateFormat simpleDateFormat;
                    if (nowyear > timeyear) {// 上一年
                        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    } else {// 今年
                        // Current-year messages older than 10 days also show hour and minute,
                        // which friendly_time omits.
                        simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
                    }
                    result = simpleDateFormat.format(timedate);
                }
            }
        }
        return result;
    }


}
