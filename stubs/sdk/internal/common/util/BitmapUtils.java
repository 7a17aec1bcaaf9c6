// Stand-in for a navigation SDK internal (sdk.internal.common.util): bitmap scaling and release.
package sdk.internal.common.util;

import android.graphics.Bitmap;

public class BitmapUtils {
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }
}
