package com.caltevan.driver.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * 时间相关的工具类
 */
object DateUtils {

    private const val DEF_DATE_FORMAT = "yyyy-MM-dd"
    private const val BALANCE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"



    /**
     * 获取当前的时间，格式为 yyyy-MM-dd
     */
    @JvmStatic
    fun getCurrentDate() : String {
        val c = Calendar.getInstance(Locale.CHINA)
        val sdf = SimpleDateFormat(DEF_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }


    /**
     * 获取本月初始化时间，格式为 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun getMonthStartBalance() : String {
        // get first day of month
        var c = Calendar.getInstance(Locale.CHINA)
        val firstDay = 1
        c.add(Calendar.MONTH, 0)
        // The day moves to the first and the time of day is reset, so the seconds form ends with
        // 00:00:00.
        c[Calendar.DAY_OF_MONTH] = firstDay
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val sdf = SimpleDateFormat(BALANCE_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }

    /**
     * 获取本月初始日期，格式为 yyyy-MM-dd
     */
    @JvmStatic
    fun getMonthStart() : String {
        // get first day of month
        var c = Calendar.getInstance(Locale.CHINA)
        val firstDay = 1
        c.add(Calendar.MONTH, 0)
        c[Calendar.DAY_OF_MONTH] = firstDay
        val sdf = SimpleDateFormat(DEF_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }

    /**
     * 获取本月结束日期，格式为 yyyy-MM-dd
     */
    @JvmStatic
    fun getMonthEnd() : String {
        // get last day of month
        var c = Calendar.getInstance(Locale.CHINA)
        // getActualMaximum follows the current month and leap year, giving 28 to 31.
        c[Calendar.DAY_OF_MONTH] = c.getActualMaximum(Calendar.DATE);
        val sdf = SimpleDateFormat(DEF_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }

    /**
     * 获取本周第一天日期，格式为 yyyy-MM-dd
     */

    @JvmStatic
    fun getWeekStart() : String {
        // get first day of week
        var c = Calendar.getInstance(Locale.CHINA)
        c.firstDayOfWeek = Calendar.MONDAY
        c.add(Calendar.WEEK_OF_MONTH, 0);
        // The Monday chosen depends on the calendar's first day of week, which is set to Monday
        // above.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        val sdf = SimpleDateFormat(DEF_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }

    /**
     * 获取本周结束日期，格式为 yyyy-MM-dd
     */
    @JvmStatic
    fun getWeekEnd() : String {
        // get last day of week
        var c = Calendar.getInstance(Locale.CHINA)
        c.set(Calendar.DAY_OF_WEEK, c.getActualMaximum(Calendar.DAY_OF_WEEK));
        c.add(Calendar.DAY_OF_WEEK, 1);
        val sdf = SimpleDateFormat(DEF_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }

    /**
     * 获取上周第一天日期，格式为 yyyy-MM-dd
     */
    @JvmStatic
    fun getLastWeekStart() : String {
        // get first day of last week
        var c = Calendar.getInstance(Locale.CHINA)
        c.firstDayOfWeek = Calendar.MONDAY
        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Seven days before this week's Monday. The lenient Calendar rolls back into the previous
        // year in early January.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 7);
        val sdf = SimpleDateFormat(DEF_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }

    /**
     * 获取上周结束日期，格式为 yyyy-MM-dd
     */
    @JvmStatic
    fun getLastWeekEnd() : String {
        // get last day of last week
        var c = Calendar.getInstance(Locale.CHINA)
        c.firstDayOfWeek = Calendar.MONDAY
        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // The day before this week's Monday, i.e. the Sunday closing last week.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 1);
        val sdf = SimpleDateFormat(DEF_DATE_FORMAT, Locale.CHINA)
        return sdf.format(c.time)
    }
}
