/*
 * Reads display and location state from Android system services. getNavigationBarHeight returns a
 * pixel height only when the manufacturer string matches exactly and isNavigationBarShow finds the
 * usable display area smaller than the real one. isLocServiceEnable reports whether GPS or network
 * location is switched on. All methods are static and share no state.
 */
package com.caltevan.lib.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class AppUtil {

    private static String signKey = "";

    private static String signToken = "";


    public static int getNavigationBarHeight(Context context) {

        // The match is exact and case-sensitive, so every other manufacturer returns 0 without the
        // window being inspected.
        boolean isXiaomi = Build.MANUFACTURER.equals("Xiaomi");
        int height = 0;
        if (isXiaomi) {

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                if (isNavigationBarShow(wm)) {
                    Resources resources = context.getResources();
                    // The height is the framework's configured dimen, looked up by name in the
                    // android package, not a measured gap between the real and usable sizes.
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    height = resources.getDimensionPixelSize(resourceId);
                    Log.v("navigation bar>>>", "height:" + height);
                    return height;
                }
            }
        }
        return 0;
    }

    /**
     * getRealMetrics needs API 17. The result compares the full physical display with the area the
     * app may use.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isNavigationBarShow(WindowManager wm) {
        Display display = wm.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);

        int screenHeight = realMetrics.heightPixels;
        int screenWidth = realMetrics.widthPixels;

        DisplayMetrics usableMetrics = new DisplayMetrics();
        display.getMetrics(usableMetrics);

        int usableHeight = usableMetrics.heightPixels;
        int usableWidth = usableMetrics.widthPixels;
        // A difference on either axis counts as a shown bar, so a bar on the side in landscape
        // also counts; for example, a real height of 2340 against a usable height of 2210 gives
        // true.
        return (screenHeight - usableHeight > 0) || (screenWidth - usableWidth > 0);
    }

    /**
     * GPS或网络定位是否可用
     *
     * @param context
     * @return
     */
    public static boolean isLocServiceEnable(Context context) {
        // True when either provider is enabled in settings, even if only one of them is on.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

}
