/*
 * Creates and transforms Bitmaps: compressing to a byte budget, drawing star-rating strips from
 * three mipmap icons, flattening transparency onto white, capturing a View, sample-loading files,
 * and rotating, scaling or center-cropping images. Several paths recycle their input bitmap, so
 * ownership passes to these methods: scaleBitmap recycles every decoded star icon it resizes, and
 * resizeBitmapByCenterCrop recycles the caller's bitmap. All methods are static and keep no state
 * between calls.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import com.caltevan.lib.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * The limit is size in KB (size × 1024 bytes). The first try is lossless PNG. If that is too
     * large, JPEG is retried at quality 100, 90 and so on down to 20, then the loop stops even if
     * the output is still over the limit.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int quality = 100;
        while (baos.toByteArray().length > size * 1024) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            if (quality == 10) {
                break;
            }
        }
        return baos.toByteArray();
    }

    /**
     * 获取带图片的五角星
     *
     * @param starCount
     * @param context
     * @return
     */
    public static Bitmap getStarImage(float starCount, int max, Context context) {
        // 88 dp fits five 16 dp stars with four 2 dp gaps (5×16 + 4×2 = 88).
        int width = Dip.dip2px(88), height = Dip.dip2px(16);
        int space = Dip.dip2px(2);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Bitmap imgStarFilled = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_filled);
        imgStarFilled = scaleBitmap(imgStarFilled, height, height);

        Bitmap imgStarEmpty = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_filled_empty);
        imgStarEmpty = scaleBitmap(imgStarEmpty, height, height);

        Bitmap imgHalf = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_half);
        imgHalf = scaleBitmap(imgHalf, height, height);

        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT);

        // The fractional part decides on a half star. For 3.6 with max 5, three filled stars are
        // drawn, then a half star, then one empty star; 3.4 gives three filled and two empty.
        int fullStar = Float.valueOf(starCount).intValue();
        float half = starCount - fullStar;

        int indexDraw = 0;
        for (int i = 0; i < fullStar; i++, indexDraw++) {
            // Each star's x offset is index × (star size + gap), and every icon is pre-scaled to a
            // square of the strip's height.
            canvas.drawBitmap(imgStarFilled, indexDraw * height + indexDraw * space, 0, null);
        }

        if (half >= 0.5f) {
            canvas.drawBitmap(imgHalf, indexDraw * height + indexDraw * space, 0, null);
            indexDraw++;
        }

        // Continues from the slot after the last filled or half star, so filled, half and empty
        // stars never overlap.
        for (int i = indexDraw ; i < max; i++) {
            canvas.drawBitmap(imgStarEmpty, i * height + i * space, 0, null);
        }

        return result;
    }

    /**
     * Same layout as getStarImage, but width, height and gap are given in dp by the caller, and
     * starCount is a whole number.
     */
    public static Bitmap getStarImageWithWidthAndHeight(int width, int height, int space, int starCount, int max, Context context) {
        int widthPx = Dip.dip2px(width), heightPx = Dip.dip2px(height);
        int spacePx = Dip.dip2px(space);
        Bitmap result = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);

        Bitmap imgStarFilled = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_filled);
        imgStarFilled = scaleBitmap(imgStarFilled, heightPx, heightPx);

        Bitmap imgStarEmpty = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_filled_empty);
        imgStarEmpty = scaleBitmap(imgStarEmpty, heightPx, heightPx);

        Bitmap imgHalf = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_half);
        imgHalf = scaleBitmap(imgHalf, heightPx, heightPx);

        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT);

        // starCount is an int here, so half is 0 and the half-star branch is skipped.
        int fullStar = Float.valueOf(starCount).intValue();
        float half = starCount - fullStar;

        int indexDraw = 0;
        for (int i = 0; i < fullStar; i++, indexDraw++) {
            canvas.drawBitmap(imgStarFilled, indexDraw * heightPx + indexDraw * spacePx, 0, null);
        }

        if (half >= 0.5f) {
            canvas.drawBitmap(imgHalf, indexDraw * heightPx + indexDraw * spacePx, 0, null);
            indexDraw++;
        }

        for (int i = indexDraw; i < max; i++) {
            canvas.drawBitmap(imgStarEmpty, i * heightPx + i * spacePx, 0, null);
        }

        return result;
    }

    /**
     * 按透明度将图片与白色背景混合，生成不透明图片
     *
     * @param bmp
     * @return
     */
    public static Bitmap changeColor(Bitmap bmp) {
        // Each pixel is read with getPixel and blended with white. The new bitmap has the same
        // size and full opacity.
        if (null == bmp) {
            return null;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] data = new int[h * w];
        int index = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int color = bmp.getPixel(j, i);
                int mixtureWhite = getMixtureWhite(color);
                data[index++] = mixtureWhite;
            }
        }
        return Bitmap.createBitmap(data, w, h, Bitmap.Config.ARGB_8888);
    }


    /**
     * 按透明度将颜色与白色混合
     *
     * @param color
     * @return
     */
    private static int getMixtureWhite(int color) {
        // Alpha is read once and applied to each of the three channels; the result is built with
        // Color.rgb, so it is opaque.
        int level = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = getSingleMixtureWhite(red, level);
        blue = getSingleMixtureWhite(blue, level);
        green = getSingleMixtureWhite(green, level);
        return Color.rgb(red, green, blue);
    }

    /**
     * 单个颜色通道按透明度与白色混合
     *
     * @param color
     * @param level
     * @return
     */
    private static int getSingleMixtureWhite(int color, int level) {
        // Blends result = c × a / 255 + (255 − a): channel 100 at alpha 128 gives 50 + 127 = 177.
        // Alpha 255 keeps the channel, and alpha 0 gives white.
        int result = (color * level / 255 + 255 - level);
        return result > 255 ? 255 : result;
    }

    /**
     * 截取view的bitmap
     *
     * @param v
     * @return
     */
    public static Bitmap convertViewToBitmap(View v) {
        // UNSPECIFIED lets the view measure at its own preferred size; it is then laid out at that
        // size before the drawing cache is built and returned.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * 按宽高不超过1500像素的采样率加载图片
     */
    public static Bitmap revisionImageSize(String path) throws IOException {
        // The first decode reads only the bounds, which consumes the stream; that is why a fresh
        // stream is opened for the real decode.
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        while (true) {
            // Finds the smallest power-of-two shrink that brings both sides to 1500 or less. For
            // 4000×3000, i=1 still gives 2000 wide, so i=2 and inSampleSize 4 give 1000×750.
            if ((options.outWidth >> i <= 1500)
                    && (options.outHeight >> i <= 1500)) {
                in = new BufferedInputStream(
                        new FileInputStream(new File(path)));
                options.inSampleSize = (int) Math.pow(2.0D, i);
                options.inJustDecodeBounds = false;
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } catch (OutOfMemoryError ex) {
                    System.gc();
                    System.runFinalization();
                } finally {
                    in.close();
                }
                return bitmap;
            }
            i += 1;
        }
    }


    /**
     * 旋转图片
     *
     * @param ori    旋转的角度
     * @param bitmap 原始图片
     */
    public static Bitmap rotateBitmap(int ori, Bitmap bitmap) {
        Matrix mat = new Matrix();
        mat.postRotate(ori);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
    }

    /**
     * 缩放图片
     *
     * @param bitmap    原始图片
     * @param newWidth  新宽
     * @param newHeight 新高
     */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int newWidth, int newHeight) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = 0;
        float scaleHeight = 0;
        scaleWidth = ((float) newWidth) / width;
        scaleHeight = ((float) newHeight) / height;

        // If either target size is 0 or negative, the scale is not positive and the original
        // bitmap is returned unscaled.
        if (scaleWidth > 0 && scaleHeight > 0) {
            // 创建操作图片用的matrix对象
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);


            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } else {
            return bitmap;
        }

    }


    /**
     * Stretches to exactly the given size using independent x and y rates from Arith.div of target
     * over source. The source is recycled unless createBitmap returned the same object, so callers
     * must use only the result.
     */
    private static Bitmap scaleBitmap(Bitmap beforeBitmap, int scaleWidth, int scaleHeight) {
        int beforeHeight = beforeBitmap.getHeight();
        int beforeWidth = beforeBitmap.getWidth();

        double widthRate = Arith.div(scaleWidth, beforeWidth);
        double heightRate = Arith.div(scaleHeight, beforeHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(Double.valueOf(widthRate).floatValue(), Double.valueOf(heightRate).floatValue());
        Bitmap afterBitmap = Bitmap.createBitmap(beforeBitmap, 0, 0, beforeWidth, beforeHeight, matrix, false);
        if (afterBitmap == beforeBitmap) {
            return afterBitmap;
        }
        if (!beforeBitmap.isRecycled()) {
            beforeBitmap.recycle();
        }
        return afterBitmap;
    }

    /**
     * 居中裁剪效果
     *
     * @param bitmap
     * @param dstWidth
     * @param dstHeight
     * @return
     */
    public static Bitmap resizeBitmapByCenterCrop(Bitmap bitmap, int dstWidth, int dstHeight) {
        if (null == bitmap) {
            return null;
        }
        // A zero target size gives null before any work, and the input is not recycled in that
        // case.
        if (0 == dstWidth || 0 == dstHeight) {
            return null;
        }

        // The input bitmap is recycled unless it is returned itself, so callers must not use it afterwards.
        Bitmap retBitmap = null;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        // A positive difference means the target is taller relative to its width than the source,
        // so the sides are cropped. Source 400×300 into 100×200 keeps a 150-wide strip starting at
        // x 125.
        if (((float) dstHeight / dstWidth - (float) srcHeight / srcWidth) > 0) {
            //如果dstRect矩形框拉得更高、更细， 此处底层进行裁剪，只剪切左右两边
            int bitmapWidth = dstWidth * srcHeight / dstHeight;
            int x = (srcWidth - bitmapWidth) / 2;
            retBitmap = Bitmap.createBitmap(bitmap, x, 0, bitmapWidth, srcHeight);
            bitmap.recycle();
        } else {
            //如果dstRect矩形框拉得更矮、更宽， 此处底层进行裁剪，只上下两边进行裁剪
            int bitmapHeight = dstHeight * srcWidth / dstWidth;
            int y = (srcHeight - bitmapHeight) / 2;
            retBitmap = Bitmap.createBitmap(bitmap, 0, y, srcWidth, bitmapHeight);
            if (retBitmap != bitmap) {
                bitmap.recycle();
            }
        }

        return retBitmap;
    }

}
