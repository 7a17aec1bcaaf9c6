// Stand-in for uTakePhoto (com.sl.utakephoto.utils.ImgUtil): image helpers used by the compressor.
package com.sl.utakephoto.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.InputStream;

public class ImgUtil {
    /** Sample size that brings the longer side of the image in the stream to about 1280 pixels. */
    public static int computeSize(InputStream is) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int size = 1;
        while (longSide / (size * 2) >= 1280) {
            size *= 2;
        }
        return size;
    }

    public static boolean JPEG_MIME_TYPE(Context context, Uri uri) {
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            return "image/jpeg".equals(options.outMimeType);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** The clockwise rotation, in degrees, recorded in the image's EXIF orientation. */
    public static int getMetadataRotation(Context context, Uri uri) {
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is == null) return 0;
            int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public static Bitmap rotatingImage(Bitmap bitmap, int angle) {
        if (bitmap == null || angle % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    /** The file suffix of the uri (".png", ...), ".jpg" when it has none. */
    public static String extSuffix(Uri uri) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return ext == null || ext.isEmpty() ? ".jpg" : "." + ext.toLowerCase();
    }
}
