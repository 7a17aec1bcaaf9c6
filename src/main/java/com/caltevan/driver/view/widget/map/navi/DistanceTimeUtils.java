/*
 * Formats a distance in metres and a duration in seconds as Chinese display text, and rounds a
 * coordinate to six decimals.
 */
package com.caltevan.driver.view.widget.map.navi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Formats navigation distances and times for the guidance panel.
 */
public class DistanceTimeUtils {

    /**
     * 距离: 不足1公里显示米, 否则显示一位小数的公里
     */
    public static String caluaDistance(int meters) {
        if (meters < 1000) {
            // Negative input shows as 0米.
            return Math.max(meters, 0) + "米";
        }
        return String.format(Locale.getDefault(), "%.1f公里", meters / 1000f);
    }

    /**
     * 时间: 秒转为 x小时x分钟, 不足1分钟按1分钟
     */
    public static String secToTime(int seconds) {
        // Rounds up to whole minutes: 61 s gives 2分钟, 3600 s gives 1小时, 3660 s gives 1小时1分钟, and 0
        // or less gives 1分钟.
        int minutes = Math.max((seconds + 59) / 60, 1);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }

    /**
     * 经纬度保留6位小数
     */
    public static double changeLatLng(double value) {
        return new BigDecimal(value).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }
}
