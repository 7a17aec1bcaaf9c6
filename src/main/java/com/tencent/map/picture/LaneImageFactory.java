/*
 * Builds a horizontal lane-guidance image from a LaneInfo whose arrow, flag and property strings
 * hold one character per lane. init must run first: it converts dp sizes to pixels and loads the
 * divider into static fields shared by every call. createLaneBitmap maps each character triple to
 * an asset name, then loads and scales each lane icon. composeLanes draws the icons side by side
 * on a filled canvas with dividers between them. release recycles the divider, so a later init
 * rebuilds everything.
 */
package com.tencent.map.picture;

import navi.sdk.base.util.GeoUtils;
import navi.sdk.base.util.ProviderUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.tencent.map.navigation.guidance.data.LaneInfo;

/**
 * 车道线绘制
 */

public class LaneImageFactory {


    //车道线图标的宽、高、默认每条车道左右两边的间距，分割线距离上下两边的间距、分割线的宽
    private static int laneWidth, laneHeight, arrowGap, dividerMargin, dividerWidth;

    private static Bitmap dividerBitmap;


    /**
     * 对常量进行初始化
     */
    public static void init(Context context, boolean isNight) {
        // The only guard is the divider. Once it exists, later calls with a different isNight keep
        // the old divider and sizes until release. If the asset fails to load, the divider stays
        // null and the next call redoes the work.
        if (dividerBitmap == null) {
            laneWidth = GeoUtils.dpToPx(context, 32);
            laneHeight = GeoUtils.dpToPx(context, 44);
            dividerWidth = GeoUtils.dpToPx(context, 1);
            dividerMargin = GeoUtils.dpToPx(context, 6);
            arrowGap = GeoUtils.dpToPx(context, 3);

            // Divider height is lane height minus twice the margin: 44 − 2 × 6 = 32 dp.
            dividerBitmap =
                    scaleBitmap(GeoUtils.loadBitmapFromDir(context, "lane", "tnk_lane_dividingline.png", isNight),
                            dividerWidth, laneHeight - dividerMargin * 2); //根据车道线长度

        }
    }


    /**
     * 回收
     */
    public static void release() {
        if (dividerBitmap != null){
            dividerBitmap.recycle();
            dividerBitmap = null;
        }

    }

    /**
     * 创建车道线布局。根据arrow，flag，property的字符拼出图标名称，动态画车道线布局。
     *
     * @param info 车道信息载体
     */
    public static Bitmap createLaneBitmap(Context context, LaneInfo info, boolean isNight) {

        // A missing or empty arrow, flag or property yields null. Strings of unequal length are
        // rejected later, in loadLaneBitmaps.
        if (info == null || ProviderUtils.isEmpty(info.arrow) || ProviderUtils.isEmpty(info.flag) ||
                ProviderUtils.isEmpty(info.property) || info.flag.length() == 0 ||
                info.property.length() == 0)
            return null;

        Bitmap[] laneBitmaps = loadLaneBitmaps(context,
                info.arrow.toCharArray(),
                info.flag.toCharArray(),
                info.property.toCharArray(),
                laneWidth, laneHeight, isNight);

        Bitmap laneBitmap = null;
        if(laneBitmaps != null && laneBitmaps.length > 0){
            laneBitmap = composeLanes(laneBitmaps, laneWidth, laneHeight, arrowGap, dividerBitmap);
        }

        return laneBitmap;
    }

    /**
     * 获取车道线数量
     */
    public static int getLaneCount(LaneInfo info) {
        // Counts arrow characters only, and returns -1 when info or arrow is null.
        return info != null && info.arrow != null ? info.arrow.toCharArray().length : -1;
    }

    /**
     * 按宽高缩放图片
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled separately (target over source), so the aspect ratio is not kept.
        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * 拼接车道线布局
     *
     * @param laneBitmaps 车道线图标
     * @param arrowGap 该车道线图标左右两边的间距
     * @param dividingBitmap 车道之间的分割线
     */
    private static Bitmap composeLanes(Bitmap[] laneBitmaps, int laneWidth, int laneHeight,
            int arrowGap, Bitmap dividingBitmap) {


        if (laneBitmaps == null || laneBitmaps.length < 1) {
            return null;
        }
        // Example with laneWidth 32, arrowGap 3 and three lanes: each slot is 38 wide and the
        // canvas 114. Icons start at x = 3, 41 and 79, and dividers sit at x = 38 and 76.
        int laneCount = laneBitmaps.length;
        //像素加上分割线左右两边的间距
        int slotWidth = laneWidth + arrowGap * 2;
        //分割线与车道图标重叠绘制
        int width = laneCount * slotWidth;
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, laneHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(255, 45, 124, 246); //填充蓝色背景

            for (int i = 0; i < laneCount; i++) {
                // Dividers go only on inner boundaries, at x = slotWidth*i, offset down by dividerMargin
                // so they are vertically centered.
                if (i != 0 && dividingBitmap != null) {
                    // Drawn before the lane icon of the same slot, so the icon paints over the
                    // divider where they overlap.
                    canvas.drawBitmap(dividingBitmap, slotWidth * i, dividerMargin, null);
                }
                // A lane whose asset failed to load leaves its slot showing only the background.
                if (laneBitmaps[i] != null) {
                    canvas.drawBitmap(laneBitmaps[i], slotWidth * i + arrowGap, 0, null);
                }
            }
            canvas.save();
            canvas.restore();
        } catch (OutOfMemoryError | Exception e) {
            // Any failure, including running out of memory, yields null rather than a partial
            // image.
            bitmap = null;
        }

        return bitmap;
    }


    /**
     * 加载每个车道bitmap
     */
    private static Bitmap[] loadLaneBitmaps(
            Context context,
            char[] arrow,
            char[] flag,
            char[] property,
            int imageWidth,
            int imageHeight,
            boolean isNight) {
        if (arrow == null || flag == null || property == null) {
            return null;
        }
        int laneCount = arrow.length;
        // Each lane needs one character in all three strings. Any length mismatch returns null
        // instead of a partial set.
        if (flag.length != laneCount || property.length != laneCount) {
            return null;
        }
        Bitmap[] laneBitmaps = new Bitmap[laneCount];
        for (int i = 0; i < laneCount; ++i) {
            laneBitmaps[i] = scaleBitmap(
                    GeoUtils.loadBitmapFromDir(context, "lane", getLaneFileName(arrow[i], flag[i], property[i]),
                            isNight),
                    imageWidth, imageHeight);
        }
        return laneBitmaps;
    }


    private static String getLaneFileName(char arrow, char flag, char property) {
        // 'D' maps to one fixed icon, whatever the flag and property are.
        if (arrow == 'D') {
            return "tnk_lane_D.png";
        }

        String arrowRadio = "" + arrow;
        if (arrow == '!') { //'!'对应text图标
            arrowRadio = "text";
        }

        // Example: arrow '1', flag '2', property '0' gives "tnk_lane_1_2.png". Property '3' gives
        // "tnk_lane_1_2_3.png", and arrow '!' with property '0' gives "tnk_lane_text_2.png".
        if (property == '0') {
            return "tnk_lane_" + arrowRadio + "_" + flag + ".png";
        }

        return "tnk_lane_" + arrowRadio + "_" + flag + "_" + property + ".png";
    }


}
