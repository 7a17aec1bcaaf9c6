/*
 * Holds the settings for one displayed month: its month number, the selected date string, the
 * holiday list, the startDay and endDay bounds, and the gray flag, each with a getter and a
 * setter. The select value is null when nothing is chosen, and CalendarWidget clears it that way.
 * Fields are package-visible and start at 0, null or false.
 */
package com.caltevan.lib.widget.calendar;

import java.util.List;

public class MonthDate {

    int month;
    String select;
    List<HolidayBean> holiday;
    int startDay;
    int endDay;
    boolean isGray = false;

    public int getEndDay() {
        return endDay;
    }

    public List<HolidayBean> getHoliday() {
        return holiday;
    }

    public int getMonth() {
        return month;
    }

    public String getSelect() {
        return select;
    }

    public int getStartDay() {
        return startDay;
    }

    public boolean isGray() {
        return isGray;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    public void setHoliday(List<HolidayBean> holiday) {
        this.holiday = holiday;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }
}
