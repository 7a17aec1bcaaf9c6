/*
 * Top-level date helpers, exposed to Java as DateUtilKt. They reformat a date string between
 * patterns, format a timestamp, give the date a set number of days from today and count whole days
 * between two dates. All use SimpleDateFormat or Calendar in the default time zone and keep no
 * state.
 */
@file:JvmName("DateUtilKt")

package com.caltevan.driver.util

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date


/**
 * 自定义获取时间
 *
 * @param dateTime  时间
 * @param formats   格式
 * @param strFormat 调整之后的时间格式化
 */
fun getDateTime(dateTime: String, formats: String, strFormat: String): String {
    val simpleDateFormat = SimpleDateFormat(formats)
    try {
        val date = simpleDateFormat.parse(dateTime)
        if (date != null) {
            return getDateTimeString(date.time, strFormat)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // On a parse failure, or when parsing gives null, the input string is returned unchanged.
    return dateTime
}

/**
 * @param timeStamp 时间戳
 * @param strFormat 日期格式
 */
fun getDateTimeString(timeStamp: Long, strFormat: String): String {
    val dateFormat = SimpleDateFormat(strFormat)
    return dateFormat.format(Date(timeStamp))
}

/**
 * 获取相对今天偏移若干天的日期  0 ：今天  1 ：明天 ，以此类推
 * @param dateType 日期类型
 * @param past 天数
 */
fun getPastDate(past: Int, dateType: String): String {
    val calendar = Calendar.getInstance()
    // Calendar is lenient by default, so offsets that cross a year boundary roll into the next or
    // previous year; e.g. -1 gives yesterday.
    calendar.set(Calendar.DAY_OF_YEAR, calendar[Calendar.DAY_OF_YEAR] + past)
    val today = calendar.time
    val result = SimpleDateFormat(dateType).format(today)
    Log.e(null, result)
    return result
}

//传入开始时间和结束时间
fun getTimeDistance(beginDate: Date, endDate: Date): Long {
    val start = Calendar.getInstance()
    start.time = beginDate
    start[Calendar.HOUR_OF_DAY] = start.getMinimum(Calendar.HOUR_OF_DAY) //indicate to midnight
    start[Calendar.MINUTE] = start.getMinimum(Calendar.MINUTE)
    start[Calendar.SECOND] = start.getMinimum(Calendar.SECOND)
    start[Calendar.MILLISECOND] = start.getMinimum(Calendar.MILLISECOND)
    val end = Calendar.getInstance()
    end.time = endDate
    end[Calendar.HOUR_OF_DAY] = start.getMinimum(Calendar.HOUR_OF_DAY)
    end[Calendar.MINUTE] = start.getMinimum(Calendar.MINUTE)
    end[Calendar.SECOND] = start.getMinimum(Calendar.SECOND)
    end[Calendar.MILLISECOND] = start.getMinimum(Calendar.MILLISECOND)
    // Both ends are first set to midnight, so the time of day is dropped before the integer
    // division into days. A begin after the end gives a negative count.
    return (end.time.time - start.time.time) / (1000 * 60 * 60 * 24)
    //get number of days
}
