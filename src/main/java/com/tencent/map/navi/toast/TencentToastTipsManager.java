/*
 * Keeps at most one tip popup in play: each request dismisses the current window before building
 * and showing a new one, which closes itself after three seconds.
 */
package com.tencent.map.navi.toast;

import android.content.Context;

import com.tencent.navi.surport.logutil.TLog;

/**
 * 简化Toast，只具备 [弹框出现 -> 3秒自动消失] 的功能，无其他逻辑
 */
public class TencentToastTipsManager {


    private TipsPopupWindow tipsWindow;

    public void dismissTips() {
        if (tipsWindow != null && tipsWindow.isShowing()) {
            tipsWindow.dismiss();
        }
    }


    public void showTips(Context context, int type, final String tipsMessage) {
        showTipsWindow(context, type, tipsMessage, false);
    }


    private void showTipsWindow(Context context, int tipsType, String tipsMessage, final boolean animated) {
        // A new tip always replaces the previous one, whether or not it is still showing.
        if (tipsWindow != null) {
            tipsWindow.dismiss();
        }

        // Failures while building or showing the window are logged and swallowed, so the caller
        // never sees an exception and tipsWindow may keep the failed window.
        try {
            tipsWindow = new TipsPopupWindow(context, tipsMessage, tipsType, animated);
            tipsWindow.show();
        } catch (Exception e) {
            TLog.e("[navTips]", 1, "showTips err : " + e.getMessage());
        }
    }
}
