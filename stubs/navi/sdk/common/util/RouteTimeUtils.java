// Stand-in for a navigation SDK internal (navi.sdk.common.util; the decompiled parts import the same helper under
// several package names): unit conversions, bitmap scaling/rounding and distance/time texts for the navigation panels.
package navi.sdk.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;

import java.util.Locale;

public class RouteTimeUtils {
    /** A route's traffic for drawing: a colour state and start index per run of its traffic triples. */
    public static com.tencent.map.navi.data.RouteTrafficStatus toTrafficStatus(com.tencent.map.ama.data.route.Route route) {
        java.util.ArrayList<Integer> colors = new java.util.ArrayList<>();
        java.util.ArrayList<Integer> indexes = new java.util.ArrayList<>();
        if (route == null) return new com.tencent.map.navi.data.RouteTrafficStatus(null, new java.util.ArrayList<>(), colors, indexes);
        java.util.List<Integer> t = route.trafficIndexList;
        for (int i = 0; i + 2 < t.size(); i += 3) {
            indexes.add(t.get(i));
            colors.add(t.get(i + 2));
        }
        if (colors.isEmpty() && route.points.size() > 1) {
            indexes.add(0);
            colors.add(0);
        }
        return new com.tencent.map.navi.data.RouteTrafficStatus(route.getRouteId(), route.points, colors, indexes);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Radii as for Path.addRoundRect: x/y pairs for top-left, top-right, bottom-right, bottom-left. */
    public static Bitmap roundCorners(Bitmap bitmap, float[] radii) {
        if (bitmap == null) return null;
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        return roundCorners(bitmap, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    /** Metres as kilometres when true, else as they are (rounded to 1 decimal when kilometres). */
    public static float convertDistance(int meters, boolean toKilometers) {
        return toKilometers ? Math.round(meters / 100f) / 10f : meters;
    }

    /** 500 -> "500米", 1234 -> "1.2公里"; withSpace puts a space before the unit. */
    public static String formatDistance(int meters, boolean withSpace) {
        String sep = withSpace ? " " : "";
        if (meters < 1000) return Math.max(meters, 0) + sep + "米";
        return String.format(Locale.CHINA, "%.1f", meters / 1000f) + sep + "公里";
    }

    /** Minutes: 45 -> "45分钟", 130 -> "2小时10分钟". */
    public static String formatTime(int minutes) {
        if (minutes < 60) return Math.max(minutes, 1) + "分钟";
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }
}
