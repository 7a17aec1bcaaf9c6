/*
 * Converts between timestamps and date strings and builds display labels from them. Parsing
 * through getDateTime turns strings into milliseconds and returns 0 when parsing fails; the label
 * and span functions build on it. Formatting uses SimpleDateFormat in the device's default time
 * zone. Relative labels such as 今天 and 明天 compare day-of-year numbers from Calendar. No state is
 * shared between calls.
 */
package com.caltevan.driver.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

object DateUtil {

    /**
     * 获取当前的时间戳
     */
    @JvmStatic
    fun getStamp(): String {
        val timeMillis = System.currentTimeMillis()
        return stampToDate(timeMillis)
    }

    fun stampToDate(timeMillis: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(timeMillis)
        return simpleDateFormat.format(date)
    }


    /**
     * 时间转换为特定文案，只转换当年的
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     *
     * 今天 01:30
     * 明天 02:30
     * 06月04日 02:30
     *
     */
    fun convertTime2ClearString(dateTime: String): String {
        // An unparsable string becomes timestamp 0, which is then labeled like any other time.
        return convertTime2ClearString(getDateTime(dateTime))
    }

    fun convertTime2ClearString(timeStamp: Long): String {
        //获取当前的时间
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        //时间戳时间
        val stampCalendar = Calendar.getInstance()
        stampCalendar.time = Date(timeStamp)

        // Times in other years always get the full month-day form, so the day-of-year comparison
        // below only runs within the same year.
        if (stampCalendar[Calendar.YEAR] != calendar[Calendar.YEAR]) {
            //非今年的，全部
            return formatDatetime(timeStamp, "MM月dd日 HH:mm")
        }

        // This is a difference of day numbers: with today as day 150, a stamp on day 151 gives 1
        // and is labeled 明天. Earlier days give negative values and fall to the else branch.
        val dayIdx = stampCalendar[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR]

        val dateStr = formatDatetime(timeStamp, "HH:mm")

        return when (dayIdx) {
            //今天
            0 -> {
                "今天 $dateStr"
            }
            //明天
            1 -> {
                "明天 $dateStr"
            }
            else -> {
                formatDatetime(timeStamp, "MM月dd日 HH:mm")
            }

        }
    }


    /**
     * 格式化时间，时间戳转时间
     *
     */
    fun formatDatetime(timeStamp: Long, formatter: String): String {
        val sdf = SimpleDateFormat(formatter, Locale.getDefault())
        return sdf.format(Date(timeStamp))
    }

    /**
     * 获取日期时间戳
     * formats 日期格式
     */
    @JvmOverloads
    fun getDateTime(dateTime: String, formats: String = "yyyy-MM-dd HH:mm:ss"): Long {
        val calendar = Calendar.getInstance()
        // Any parse failure is printed and reported as 0 rather than thrown.
        try {
            val simpleDateFormat = SimpleDateFormat(formats)
            val d = simpleDateFormat.parse(dateTime)
            calendar.time = d
            return calendar.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Unlike getDateTime, a bad string throws ParseException here; the result is the millisecond
     * value as decimal text.
     */
    @Throws(ParseException::class)
    fun dateToStamp(time: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = simpleDateFormat.parse(time)
        return date.time.toString()
    }

    /**
     * 获取格式化之后的日期
     *
     * @param format yyyy-MM-dd
     * @return 2018-09-09
     */
    fun getFormatDate(format: String): String {
        return SimpleDateFormat(format).format(Date(System.currentTimeMillis()))
    }

    /**
     * 获取两个日期之间的差值,作差
     *
     * @param end 结束日期 yyyy-MM-dd HH:mm:ss
     * @param start 开始日期 yyyy-MM-dd HH:mm:ss
     */
    fun getSectionTime(end: String, start: String): Long {
        val endDate = getDateTime(end)
        val startDate = getDateTime(start)
        val difTime = endDate - startDate
        // Negative spans return 0, including the case where end fails to parse and becomes 0.
        if (difTime < 0) {
            return 0
        }
        //半个小时
        val halfHour = 30 * 60 * 1e3.toLong()
        // The result is in seconds, capped at half an hour: 10 minutes gives 600 and 45 minutes
        // gives 1800.
        return if (difTime > halfHour) {
            1800
        } else difTime / 1000
    }

    /**
     * 获取两个日期之间的天数，自定义
     *
     * @param date 日期
     */
    fun getSectionDay(date: Date?): Int {
        val now = Calendar.getInstance()
        val nowDay = now[Calendar.DAY_OF_YEAR]
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar[Calendar.DAY_OF_YEAR]
        // Only day-of-year numbers are compared, so the time of day has no effect; a time later
        // today still gives 0.
        return day - nowDay
    }

    /**
     * 自定义时间,不限制当前
     *
     * @param dateTime 日期 yyyy-MM-dd
     * @param formats 格式化日期格式
     * @return 当天返回 "今天", 明天返回 "明天" ，其他日期返回 formats 指定的格式
     */
    fun getDataCustom(
            dateTime: String?,
            formats: String?
    ): String? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date = simpleDateFormat.parse(dateTime)
            if (date != null) {
                val day = getSectionDay(date)
                // Offsets 0 and 1 map to 今天 and 明天. Other offsets and parse failures fall through
                // to reformatting, which returns dateTime unchanged if it cannot parse it.
                if (day == 0) {
                    return "今天"
                }
                if (day == 1) {
                    return "明天"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return getDateTime(dateTime ?: "", "yyyy-MM-dd", formats ?: "")
    }

    /**
     * 将日期按照天、月或年生成列表
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    fun getTimeList(startDate: String, endDate: String?): List<String>? {
        val dateFormat: SimpleDateFormat
        val periodType: Int
        // The length of startDate picks both the pattern and the step: 10 for days, 7 for months
        // and 4 for years. Any other length returns null.
        when (startDate.length) {
            10 -> {
                //yyyy-MM-dd
                dateFormat = SimpleDateFormat("yyyy-MM-dd")
                periodType = Calendar.DATE
            }
            7 -> {
                //yyyy-MM
                dateFormat = SimpleDateFormat("yyyy-MM")
                periodType = Calendar.MONTH
            }
            4 -> {
                //yyyy
                dateFormat = SimpleDateFormat("yyyy")
                periodType = Calendar.YEAR
            }
            else -> {
                return null
            }
        }
        val list = ArrayList<String>()
        val beginCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        try {
            beginCal.time = dateFormat.parse(startDate)
            beginCal.add(periodType, 0)
            endCal.time = dateFormat.parse(endDate)
            // Moving the end one unit forward puts endDate itself in the list, so an equal start
            // and end yield a single entry.
            endCal.add(periodType, 1)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
        // Emits each unit from start through end; a start after the end gives an empty list.
        while (beginCal.before(endCal)) {
            val s = dateFormat.format(beginCal.time)
            list.add(s)
            beginCal.add(periodType, 1)
        }
        return list
    }

    /**
     * 分钟时间转为s
     *
     * @param time 分钟 01:00
     */
    fun minToTime(time: String): Long {
        // Expects H:M with integer parts; e.g. 01:30 gives 3600 + 1800 = 5400 seconds. A string
        // without a colon throws.
        val split = time.split(":")
        val h = split[0].toInt() * 60 * 60
        val m = split[1].toInt() * 60
        return h + m.toLong()
    }

    /**
     * s 时间转为分钟
     *
     * @param time 时间s
     */
    fun secToTime(time: Long): String {
        val result = StringBuilder()
        // Minutes are not folded into hours, and both parts are only zero-padded to two digits: 75
        // gives 01:15 and 3700 gives 61:40.
        val minute = time / 60
        val second = time % 60
        if (minute < 10) {
            result.append("0")
        }
        result.append(minute)
        result.append(":")
        if (second < 10) {
            result.append("0")
        }
        result.append(second)
        return result.toString()
    }

}
