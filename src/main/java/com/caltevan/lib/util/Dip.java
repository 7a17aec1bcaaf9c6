package com.caltevan.lib.util;

import android.content.Context;
import android.content.res.Resources;

public class Dip {
    /**
     * dp转px
     *
     * @param dpValue
     * @return
     */
    public static int dip2px(int dpValue) {
        // Rounds to the nearest pixel: at density 2.0, 10dp becomes 20px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp转px，按 context 的屏幕密度
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     * @param pxValue
     * @return
     */
    public static int px2dp(int pxValue) {
        // Uses the logical density bucket, as dip2px does. At densityDpi 320, 100px becomes 50dp.
        float dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        return Math.round(pxValue / (dpi / 160f));
    }

    /**
     * px转sp
     * @param pxValue
     * @return
     */
    public static float px2sp(int pxValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

}
