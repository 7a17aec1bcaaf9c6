/*
 * Plain holder for one calendar day's holiday marking. The fields are package-private, so code in
 * the calendar package fills them directly, and the getters only read them back.
 */
package com.caltevan.lib.widget.calendar;

/**
 * 月历中的节假日：日期、名称、是否休息、提示文字及颜色（颜色为资源id，0为默认色）
 */
public class HolidayBean {

    /**
     * 当月的第几天
     */
    int day;

    /**
     * 节日名称
     */
    String name;

    /**
     * 日期文字颜色资源
     */
    int color;

    /**
     * 提示文字
     */
    String tip;

    /**
     * 提示文字颜色资源
     */
    int tipColor;

    /**
     * 是否休息
     */
    boolean isRest;

    /**
     * day is the day of the month, not a full date, so the bean only has meaning inside the month
     * it was built for.
     */
    public int getDay() {
        return day;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public String getTip() {
        return tip;
    }

    public int getTipColor() {
        return tipColor;
    }

    public boolean isRest() {
        return isRest;
    }
}
