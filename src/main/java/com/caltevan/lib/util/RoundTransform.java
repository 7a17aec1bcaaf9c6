/*
 * Picasso transformation that center-crops a bitmap to a square and paints that square as an
 * anti-aliased circle through a clamped BitmapShader.
 */
package com.caltevan.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets center the crop, so a 200x100 bitmap gives size 100, x 50 and y 0.
        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(bitmap, x, y, size, size);
        if (square != bitmap) {
            // Picasso expects the input bitmap to be recycled whenever a different one is
            // returned, and createBitmap may hand back the same instance when no crop is needed.
            bitmap.recycle();
        }
        Bitmap output = Bitmap.createBitmap(size, size, bitmap.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // The circle is already drawn into output, so the cropped copy is no longer needed.
        square.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell cached results of this transformation apart.
        return "circleImageTransformation";
    }
}
