/*
 * Counts the days in a month with java.util.Calendar.
 */
package com.caltevan.lib.widget.calendar;

import java.util.Calendar;

/**
 * 日历计算
 */
public class CalendarHelper {

    /**
     * 某月的最后一天（即当月天数）
     * @param month 1-12
     */
    public static int monthOfLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, so month 2 becomes index 1, February, which gives 28 or 29
        // depending on the year.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
