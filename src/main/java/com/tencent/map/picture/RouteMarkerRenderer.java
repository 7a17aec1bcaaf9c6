/*
 * Renders a row of route marker icons into one bitmap, with a small pointer arrow below.
 * createMarkersBitmap builds one icon per RouteIconItem in list order with createMarkerIcon. That
 * method either scales a named day or night asset, or draws the item's value as bold text over a
 * background asset. combineIcons then lays the icons out left to right on one canvas. Sizes are dp
 * constants converted to pixels on each call, and the mirror flag moves the arrow to the right
 * edge and the margin to the right side.
 */
package com.tencent.map.picture;

import navi.sdk.base.util.GeoUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.tencent.map.ama.data.route.RouteIconItem;

import java.util.ArrayList;

public class RouteMarkerRenderer {
    /**
     * @param routePoints 按照和路线的顺序存储
     * @param bNightMode true为夜间
     * @return 路线标记点icon
     */
    public static Bitmap createMarkersBitmap(Context context, ArrayList<RouteIconItem> routePoints, boolean bNightMode, boolean bMirror) {
        if(context == null || routePoints == null || routePoints.size() == 0)
            return null;

        int number = routePoints.size();
        Bitmap[] markerIcons = new Bitmap[number];
        for (int i = 0; i < number; i++) {
            // An icon that fails to build stays null. combineIcons skips it but the canvas width
            // still counts it.
            markerIcons[i] = createMarkerIcon(context, routePoints.get(i), bNightMode);
        }

        return combineIcons(context, markerIcons, bNightMode, bMirror);
    }

    //根据icon类型名称创建bitmap对象
    private static Bitmap createMarkerIcon(Context context, RouteIconItem routeIconItem, boolean bNightMode){
        if(context == null || routeIconItem == null)
            return null;

        String markName = "";
        // Types 9/11 and 10/12 share the start and end assets, and types 3 and 4 show the numeric
        // value as text. Any unlisted type falls back to the normal watcher asset.
        switch (routeIconItem.getType()) {
            case 6://单行道
                markName = "marker_watcher_single.png";
                break;
            case 9: //起点
            case 11:
                markName = "marker_watcher_start.png";
                break;
            case 10://终点
            case 12:
                markName = "marker_watcher_end.png";
                break;
            case 7:
                markName = "marker_watcher_emergenx.png";
                break;
            case 8:
                markName = "marker_watcher_vehicle.png";
                break;
            case 5://公交专用道
                markName = "marker_watcher_bus.png";
                break;
            case 32://非机动车道
                markName = "marker_electronic_eye_non_motor.png";
                break;
            case 4:
            case 3: // 显示数值文字
                markName = String.valueOf(routeIconItem.getValue());
                break;
            default:
                markName = "marker_watcher_normal.png";
                break;
        }

        Bitmap bitmap = null;
        try {
            int width = GeoUtils.dpToPx(context, MARKER_ICON_WIDTH);
            int height = GeoUtils.dpToPx(context, MARKER_ICON_HEIGHT);
            // Only names ending in "png" are loaded as asset files; anything else is drawn as
            // text.
            if(markName.endsWith("png")) {
                Bitmap source = GeoUtils.loadBitmap(context, markName, bNightMode);
                bitmap = Bitmap.createScaledBitmap(source, width, height, true);
            } else { //电子眼文字图标
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                //画背景
                Bitmap source = GeoUtils.loadBitmap(context, "marker_electronic_eye_bg.png", bNightMode);
                Bitmap bkBitmap = Bitmap.createScaledBitmap(source, width, height, true);
                canvas.drawBitmap(bkBitmap, 0.0f, 0.0f, null);

                //文字
                float textSize = markName.length() > 2 ? GeoUtils.spToPx(context, 20) : GeoUtils.spToPx(context, 23);
                Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(textSize);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTypeface(Typeface.DEFAULT_BOLD);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setAntiAlias(true);
                Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
                // Centers the glyph box vertically, since top is negative and bottom positive.
                // Example: height 40, top −20 and bottom 5 give 20 + 10 − 2.5 = 27.5, truncated to
                // a baseline of 27.
                int baseY = (int)(height / 2.0 - fontMetrics.top / 2 - fontMetrics.bottom / 2);
                canvas.drawText(markName, width / 2.0f, baseY, mPaint);

                canvas.save();
                canvas.restore();
            }
            return bitmap;
        } catch (Throwable igored) {
            return null;
        }
    }

    //画多个icon到同一个画布上
    private static Bitmap combineIcons(Context context, Bitmap[] markerIcons, boolean bNightMode, boolean bMirror){
        if(context == null || markerIcons == null || markerIcons.length < 1)
            return null;

        Bitmap bitmap = null;
        try {
            int interval = GeoUtils.dpToPx(context, MARKER_ICON_INTERVAL);
            int width = GeoUtils.dpToPx(context, MARKER_ICON_WIDTH);
            int height = GeoUtils.dpToPx(context, MARKER_ICON_HEIGHT);

            int markNum = markerIcons.length;
            int bgMargin = GeoUtils.dpToPx(context, ICON_BK_MARGIN);
            int canvasHeight = height + GeoUtils.dpToPx(context, ICON_ARROW_OFFSET);
            // Example with icon width 39 px, interval 2 px, margin 5 px and three icons: 3 × 39 +
            // 5 + 2 × 2 = 126 px. The margin is added on one side only.
            int bgWidth = width * markNum + bgMargin + interval * (markNum - 1);

            String arrowName = ICON_ARROW_NAME;
            if(bMirror){
                arrowName = ICON_ARROW_NAME_mirror;
            }

            //创建画布
            bitmap = Bitmap.createBitmap(bgWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            int arrowWidth = GeoUtils.dpToPx(context, ICON_ARROW_DRAW_WIDTH);
            int arrowHeight = GeoUtils.dpToPx(context, ICON_ARROW_DRAW_HEIGHT);
            // The arrow is pinned to the bottom of the canvas: left corner by default, right
            // corner when mirrored.
            int arrowTop = canvasHeight - arrowHeight;

            int offsetLeft = bMirror ? (bgWidth - arrowWidth) : 0;

            //画箭头
            Bitmap source = GeoUtils.loadBitmap(context, arrowName, bNightMode);
            Bitmap arrowBitmap = Bitmap.createScaledBitmap(source, arrowWidth, arrowHeight, true);
            canvas.drawBitmap(arrowBitmap, offsetLeft, arrowTop, null);

            //画icon
            int markOffset = bMirror ? 0 : bgMargin;//有offset只在左边
            // Icons start after the margin unless mirrored, which leaves the margin on the right.
            // Each icon is rescaled to width × height. A null icon does not advance the offset, so
            // its unused width collects at the far end.
            for (Bitmap icon: markerIcons) {
                if(icon == null)
                    continue;
                Bitmap markerBitmap = Bitmap.createScaledBitmap(icon, width, height, true);
                canvas.drawBitmap(markerBitmap, markOffset, 0.0f, null);
                markOffset += width + interval;
            }

            canvas.save();
            canvas.restore();
        }catch (OutOfMemoryError ignored){
            return null;
        }
        return bitmap;
    }

    //路线标记点icon
    private static final float MARKER_ICON_WIDTH = 38.6f;
    /**
     * Icon size in dp, converted with dpToPx wherever it is used.
     */
    private static final float MARKER_ICON_HEIGHT = 38.6f;
    private static final float MARKER_ICON_INTERVAL = 2.2f;

    //icon画布中的小箭头
    private static final String ICON_ARROW_NAME = "marker_electronic_eye_arrow.png";
    private static final String ICON_ARROW_NAME_mirror = "marker_electronic_eye_arrow_tl.png";

    /**
     * The arrow is 16.6 dp tall, but the canvas extends only 7.3 dp below the icons, so the arrow
     * overlaps the icons' lower 9.3 dp.
     */
    private static final float ICON_ARROW_DRAW_WIDTH = 17.5f;
    private static final float ICON_ARROW_DRAW_HEIGHT = 16.6f;

    //画布大小=icon大小+小箭头y偏移量
    private static final float ICON_ARROW_OFFSET = 7.3f;

    //icon容器的边框
    private static final float ICON_BK_MARGIN = 5.2f;
}
