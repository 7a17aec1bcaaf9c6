// Stand-in for a navigation SDK internal (navi.sdk.base.util): distances, dp and the SDK's pictures (read from the app's assets; null when missing).
package navi.sdk.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import java.io.InputStream;

public class GeoUtils {
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        return distanceBetween(lat1, lng1, lat2, lng2);
    }

    /** Whether the map version lets a touch listener sit on the MapView itself (any known version does). */
    public static boolean supportsMapViewTouch(String mapVersion) {
        return mapVersion != null && !mapVersion.isEmpty();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /** The asset of that name; the flag is the caller's resource flag and does not change the name. */
    public static Bitmap loadBitmap(Context context, String name, boolean flag) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** The asset dir/name, or dir/night/name when night and there is one. */
    public static Bitmap loadBitmapFromDir(Context context, String dir, String name, boolean isNight) {
        Bitmap bitmap = isNight ? loadBitmap(context, dir + "/night/" + name, true) : null;
        return bitmap != null ? bitmap : loadBitmap(context, dir + "/" + name, true);
    }
}
