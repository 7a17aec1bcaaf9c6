/*
 * Converts a Gregorian date to its lunar day with ICU's ChineseCalendar and spells lunar days 1 to
 * 30 in Chinese numerals. The lunar month and year are not filled in.
 */
package com.caltevan.driver.view.widget.calendar

import android.icu.util.ChineseCalendar
import java.util.Calendar

/**
 * Solar to lunar dates, through the Chinese calendar of ICU.
 */
object CalendarHelper {

    private val lunarDays = arrayOf("初", "十", "廿", "三")
    private val lunarNumbers = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    class Solar {
        var solarYear = 0
        var solarMonth = 0
        var solarDay = 0
    }

    class Lunar {
        var lunarDay = 0
    }

    /**
     * @param month 1-12
     */
    @JvmStatic
    fun monthOfLastDay(year: Int, month: Int): Int {
        return com.caltevan.lib.widget.calendar.CalendarHelper.monthOfLastDay(year, month)
    }

    @JvmStatic
    fun solarToLunar(solar: Solar): Lunar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // clear drops the current time and other fields, and the month goes from 1-based to
        // Calendar's 0-based. The fixed 12:00 sets the instant that ChineseCalendar reads.
        calendar.set(solar.solarYear, solar.solarMonth - 1, solar.solarDay, 12, 0)
        val chinese = ChineseCalendar()
        chinese.timeInMillis = calendar.timeInMillis
        val lunar = Lunar()
        lunar.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH)
        return lunar
    }

    /**
     * 1 gives 初一, 10 初十, 15 十五, 20 二十, 21 廿一, 30 三十.
     */
    @JvmStatic
    fun solarToLunarDay(day: Int): String {
        // Other days join a tens prefix to a units digit: 25 gives lunarDays[2] 廿 and
        // lunarNumbers[4] 五, making 廿五. 10, 20 and 30 need their own spellings.
        return when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> lunarDays[day / 10] + lunarNumbers[(day - 1) % 10]
        }
    }
}
