/*
 * Adjusts the status bar of an activity's window. One call paints the bar with a colour resource.
 * The other makes it transparent, lays the content beneath it and pads a title view down by the
 * bar height. Text darkness is toggled separately through the light-status-bar flag, which leaves
 * the other system UI flags as they are.
 */
package com.caltevan.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具类：状态栏着色、状态栏文字深浅、状态栏高度
 */
public class StatusBarUtils {

    /**
     * 状态栏着色
     * @param activity 传入Activity
     * @param colorRes 颜色资源，如：R.color.title
     */
    public static void initStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 沉浸式状态栏：状态栏透明，标题栏延伸到状态栏下，并以状态栏高度作为顶部内边距
     * @param activity 传入Activity
     * @param titleLayout 延伸到状态栏下的标题栏
     */
    public static void initStatusBar(Activity activity, View titleLayout) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0 is fully transparent, so the content drawn under the bar shows through.
        window.setStatusBarColor(0);
        View decorView = window.getDecorView();
        // Existing flags are kept by OR-ing. LAYOUT_FULLSCREEN lets content sit under the status
        // bar, and LAYOUT_STABLE keeps the insets from changing.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Replaces only the top padding, so calling this twice sets it again rather than adding to
        // it.
        titleLayout.setPadding(titleLayout.getPaddingLeft(), getStatusBarHeight(activity),
                titleLayout.getPaddingRight(), titleLayout.getPaddingBottom());
    }

    /**
     * 状态栏文字颜色
     * @param dark true为深色文字（浅色状态栏），false为白色文字
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 状态栏高度，系统无此尺寸时为0
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
