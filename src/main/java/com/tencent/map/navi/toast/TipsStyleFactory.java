/*
 * Maps a numeric tip type to a TipsStyle. Type 0 has no icon, types 1, 2, 3 and 7 share one icon
 * and background, and types 4, 5 and 6 share another. All three branches use white text at 16sp, a
 * 16dp min height and, when there is an icon, an 18dp-square icon with an 8dp gap to the text.
 */
package com.tencent.map.navi.toast;

import navi.sdk.common.util.RouteTimeUtils;

import android.content.Context;
import android.graphics.Color;

import com.tencent.map.navi.toast.TipsPopupWindow.TipsStyle;
import com.tencent.map.navisdk.R;

public class TipsStyleFactory {
    public static TipsStyle createStyle(Context context, int type) {
        TipsStyle style = new TipsStyle();
        switch (type) {
            case 0:
                // An iconRes of -1 makes IconWithTextView drop the icon, so the text starts at the
                // left padding; icon width and height stay 0.
                style.setTopMargin(0).setIconRes(-1)
                        .setMinHeight((int) RouteTimeUtils.dipToPx(context, 16))
                        .setTextColor(Color.WHITE)
                        .setTextSize(RouteTimeUtils.spToPx(context, 16))
                        .setBackgroundRes(R.drawable.result_window_bg_bule);
                break;
            case 1:
            case 2:
            case 3:
            case 7:
                style.setTopMargin((int) RouteTimeUtils.dipToPx(context, 8)).setIconRes(R.mipmap.request_window_fail)
                        .setIconWidth((int) RouteTimeUtils.dipToPx(context, 18)).setIconHeight((int) RouteTimeUtils.dipToPx(context, 18))
                        .setMinHeight((int) RouteTimeUtils.dipToPx(context, 16)).setTextColor(Color.WHITE).setTextSize(RouteTimeUtils.spToPx(context, 16))
                        .setBackgroundRes(R.drawable.result_window_bg_red);
                break;
            case 4:
            case 5:
            case 6:
                style.setTopMargin((int) RouteTimeUtils.dipToPx(context, 8)).setIconRes(R.mipmap.result_window_suc_white)
                        .setIconWidth((int) RouteTimeUtils.dipToPx(context, 18)).setIconHeight((int) RouteTimeUtils.dipToPx(context, 18))
                        .setMinHeight((int) RouteTimeUtils.dipToPx(context, 16)).setTextColor(Color.WHITE).setTextSize(RouteTimeUtils.spToPx(context, 16))
                        .setBackgroundRes(R.drawable.result_window_bg_green);
                break;
        }
        // Any other type returns a style with every field at its default: no icon, text size 0,
        // which the view turns into 16sp, text color 0 and background resource 0.
        return style;
    }
}
