/*
 * Builds left-to-right, two-stop GradientDrawables from color strings, optionally with rounded
 * corners given in dp.
 */
package com.caltevan.lib.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 色彩转换
 */

public class ColorUtil {

    /**
     * Both strings go through Color.parseColor, so an unrecognised form throws
     * IllegalArgumentException. The radius is in dp and uses the system density, so 8 at density
     * 2.0 becomes 16 px.
     */
    public static GradientDrawable getGradientRadius(int radius, String start, String end) {
        //从左到右的渐变，带圆角
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(start),
                        Color.parseColor(end)});
        gradientDrawable.setCornerRadius(Dip.dip2px(radius));
        return gradientDrawable;
    }

    /**
     * Same gradient with default square corners.
     */
    public static GradientDrawable getGradientRadius(String start, String end) {
        //从左到右的渐变
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(start),
                        Color.parseColor(end)});
    }


}
