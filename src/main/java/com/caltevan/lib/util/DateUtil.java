/*
 * Converts between date strings, epoch milliseconds and Chinese display labels such as weekdays,
 * durations and day lists. Each method builds its own SimpleDateFormat or Calendar in the device's
 * default time zone, and all are static. Parse failures are caught and replaced by a fallback (0,
 * "", the input string, or the current time), so callers get a value instead of an exception.
 */
package com.caltevan.lib.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    public static long getDateTime(String datetime) {
        // Uses the full "yyyy-MM-dd HH:mm:ss" pattern; the result is 0 when the text does not
        // match.
        return getDateTime(datetime, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateTimeString(long date) {
        return getDateTimeString(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static long getDateTime(String datetime, String format) {

        Calendar calendar = Calendar.getInstance();
        // Stays 0 if parsing throws, so 0 is the failure value for this method and for the two
        // callers that subtract its results.
        long times = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            calendar.setTime(dateFormat.parse(datetime));
            times = calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    public static String getDateTimeString(long date, String format) {
        SimpleDateFormat dateFormat;

        dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(date));
    }

    /**
     * 将日期从一种格式转换为另一种格式，解析失败时返回原字符串
     */
    public static String getDateTime(String datetime, String fromFormat, String toFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(fromFormat);
        try {
            Date date = dateFormat.parse(datetime);
            if (date != null) {
                return getDateTimeString(date.getTime(), toFormat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    public static String getTodayDate() {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        return dateformat.format(now);
    }


    public static String getWeek(String week) {
        SimpleDateFormat orign = new SimpleDateFormat("yyyy-MM-dd");
        // Text longer than 10 characters is assumed to carry a time part; exactly 10 characters is
        // a bare date.
        if (week.length() > 10) {
            orign = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            Date date = orign.parse(week);
            if (date == null)
                return "";

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            return getWeek(cal.get(Calendar.DAY_OF_WEEK));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Calendar.DAY_OF_WEEK 转中文星期
     */
    public static String getWeek(int dayOfWeek) {
        if (dayOfWeek == Calendar.MONDAY) {
            return "周一";
        }
        if (dayOfWeek == Calendar.TUESDAY) {
            return "周二";
        }
        if (dayOfWeek == Calendar.WEDNESDAY) {
            return "周三";
        }
        if (dayOfWeek == Calendar.THURSDAY) {
            return "周四";
        }
        if (dayOfWeek == Calendar.FRIDAY) {
            return "周五";
        }
        if (dayOfWeek == Calendar.SATURDAY) {
            return "周六";
        }
        if (dayOfWeek == Calendar.SUNDAY) {
            return "周日";
        }
        return "";
    }

    /**
     * The input is a count of minutes as text: "135" gives "2时15分" and "45" gives "45分". Empty
     * input gives "0分", and non-numeric text throws NumberFormatException.
     */
    public static String getTime(String time) {
        if (TextUtil.isEmptyString(time)) {
            return "0分";
        }
        int count = Integer.parseInt(time);
        if (count >= 60) {
            return count / 60 + "时" + count % 60 + "分";
        } else {
            return count % 60 + "分";
        }
    }

    /**
     * Difference in milliseconds between two "yyyy-MM-dd HH:mm" strings; a side that fails to
     * parse counts as 0.
     */
    public static long getTimeExpend(String startTime, String endTime) {
        long star = getTimeMillis(startTime);
        long end = getTimeMillis(endTime);
        return (end - star) / (long) 1;
    }

    /**
     * Adds leftDay whole days to now and returns that day's day-of-month (1–31). The product is
     * computed in long because leftDay is long.
     */
    public static long getPreEndDay(long leftDay) {
        Date date = new Date();
        long time = date.getTime();
        time += leftDay * 24 * 3600 * 1000;
        Date tom = new Date(time);
        return tom.getDate();
    }

    /**
     * Counts calendar months from now to the day leftDay days ahead, plus one. Landing in the same
     * month gives 1 and landing in the next month gives 2; a year change adds 12 per year.
     */
    public static long getPreMonth(long leftDay) {
        Date date = new Date();
        long time = date.getTime();
        time += leftDay * 24 * 3600 * 1000;
        Date tom = new Date(time);

        long year, month;
        year = tom.getYear() - date.getYear();
        month = tom.getMonth() - date.getMonth();

        return year * 12 + month + 1;
    }

    private static long getTimeMillis(String endTime) {
        // This pattern has no seconds, unlike the default pattern used by getDateTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long expend;
        try {
            expend = simpleDateFormat.parse(endTime).getTime();
        } catch (ParseException e) {
            expend = 0;
            e.printStackTrace();
        }
        return expend;
    }

    /**
     * start到end中间相差的秒数，为负时返回0
     *
     * @param start
     * @param end
     * @return
     */
    public static long getSectionTime(String start, String end) {
        long left = 0;

        left = getDateTime(end) - getDateTime(start);
        if (left < 0) {
            return 0;
        } else {
            return left / 1000;
        }
    }

    public static String getDateWeek(String date) {
        SimpleDateFormat orign = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parsed = orign.parse(date);
            if (parsed == null)
                return "";
            // 0 selects "今天" and 1 selects "明天"; every other difference falls back to the weekday
            // label.
            int dayCount = getSectionDay(parsed);
            if (dayCount == 0)
                return "今天";
            if (dayCount == 1)
                return "明天";
            Calendar cal = Calendar.getInstance();
            cal.setTime(parsed);

            return getWeek(cal.get(Calendar.DAY_OF_WEEK));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 与今天相差的天数（按一年中的第几天计算）
     *
     * @param date
     * @return
     */
    public static int getSectionDay(Date date) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);

        int end = endDate.get(Calendar.DAY_OF_YEAR);
        return end - today;
    }

    /**
     * 获取两日期之间的年、月或日列表（按字符串长度判断）
     */
    public static List<String> getTimeList(String startTime, String endTime) {
        List<String> timeList = null;
        SimpleDateFormat dateFormat = null;
        int type = 0;

        // The length of startTime picks both the pattern and the step: 10 steps by day, 7 by month
        // and 4 by year; any other length returns null.
        switch (startTime.length()) {
            case 10:
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                type = Calendar.DAY_OF_MONTH;
                break;
            case 7:
                dateFormat = new SimpleDateFormat("yyyy-MM");
                type = Calendar.MONTH;
                break;
            case 4:
                dateFormat = new SimpleDateFormat("yyyy");
                type = Calendar.YEAR;
                break;
            default:
                return null;
        }

        timeList = new ArrayList<String>();
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();

        try {

            min.setTime(dateFormat.parse(startTime));
            min.add(type, 0);

            max.setTime(dateFormat.parse(endTime));
            // Moving max one unit past endTime makes the end inclusive, so a start and end three
            // months apart give four entries. A bound that fails to parse keeps the current time.
            max.add(type, 0 + 1);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        while (min.before(max)) {
            timeList.add(dateFormat.format(min.getTime()));
            min.add(type, 1);
        }

        return timeList;
    }

    public static int getMonth() {
        Date date = new Date();
        // Date.getMonth is 0-based, so 1 is added to return 1–12.
        return date.getMonth() + 1;
    }

    public static int getDaysOfMonth(String dateSTR) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            Date date = format.parse(dateSTR);
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If parsing failed, the calendar still holds now, so the current month's length is
        // returned.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getTomorrowDate() {
        Date date = new Date();

        long time = date.getTime();
        // One day is 86,400,000 ms, which fits in an int.
        time = time + 24 * 3600 * 1000;

        return DateUtil.getDateTimeString(time, "yyyy-MM-dd");
    }

    /**
     * Returns dayCount consecutive "yyyy-MM-dd" strings starting with today. dayCount 3 gives
     * today, +1 and +2, and any dayCount of 1 or less still gives just today.
     */
    public static List<String> getPreDate(int dayCount) {
        List<String> pre = new ArrayList<>();
        Date date = new Date();

        SimpleDateFormat formatData = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = formatData.format(date);
        pre.add(todayStr);

        long time = date.getTime();
        for (int i = 0; i < dayCount - 1; i++) {
            time = time + 24 * 3600 * 1000;
            todayStr = getDateTimeString(time, "yyyy-MM-dd");
            pre.add(todayStr);
        }
        return pre;
    }


    /**
     * Both bounds are inclusive "HH:mm" values compared against the current local time by hour,
     * then by minute. With 08:30–17:45, 08:29 gives false, 08:30 true, 17:45 true and 17:46 false.
     */
    public static boolean middleOfTime(String start, String end) {
        SimpleDateFormat simpl = new SimpleDateFormat("HH:mm");
        String date = simpl.format(new Date(System.currentTimeMillis()));

        int[] dateInt = timeToInt(date);
        int[] startInt = timeToInt(start);
        int[] endInt = timeToInt(end);

        if (dateInt[0] < startInt[0] || dateInt[0] > endInt[0]) {
            //小时不在里面
            return false;
        } else if (dateInt[0] == startInt[0] && dateInt[1] < startInt[1]) {
            return false;
        } else if (dateInt[0] == endInt[0] && dateInt[1] > endInt[1]) {
            return false;
        }
        return true;
    }

    /**
     * Expects "H:m" text; without a colon, times[1] does not exist and an exception is thrown.
     */
    private static int[] timeToInt(String time) {
        int[] result = new int[2];
        String[] times = time.split(":");
        result[0] = Integer.parseInt(times[0]);
        result[1] = Integer.parseInt(times[1]);

        return result;
    }

    /**
     * 分钟转小时(分钟-->多少小时多少分钟)
     */
    public static String minuteToHour(int minute) {
        int restMinute = minute % 60;
        String str = restMinute + "分钟";
        int hour = (int) (Math.floor(minute / 60));
        str = hour + "小时" + str;
        return str;
    }

    /**
     * 秒转化为时分秒
     * @param time
     * @return
     */
    public static String secondToTime(long time ) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;
        second = time % 60;
        minute = time / 60 % 60;
        hour = time / 3600;

        // Hours are left out when zero, but minutes are always shown: 3725 gives "1小时2分钟5秒" and 65
        // gives "1分钟5秒".
        if (hour != 0) {
            timeStr = hour + "小时";
        } else {
            timeStr = "";
        }
        if(minute == 0){
            timeStr += 0+"分钟";
        }else{
            timeStr += minute+"分钟";
        }

        timeStr += second + "秒";

        return timeStr;
    }

    public static int maxDayFromMonth(int year, int month) {
        Calendar time = Calendar.getInstance();
        // clear() drops the current day and time, so the calendar sits at the start of the given
        // month; month is 1-based here and 0-based in Calendar.
        time.clear();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month-1);
        return time.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String afterDate(long day, String parseStr) {
        SimpleDateFormat formatData = new SimpleDateFormat(parseStr);

        Date date = new Date();

        long time = date.getTime();
        // day is added as milliseconds, so one day ahead needs 86,400,000.
        time = time + day;
        Date date2 = new Date(time);

        return formatData.format(date2);
    }

    public static String changeTwoFigure(int month) {
        // Pads to at least two digits: 5 gives "05" and 12 gives "12".
        DecimalFormat df=new DecimalFormat("00");
        return df.format(month);
    }
}
