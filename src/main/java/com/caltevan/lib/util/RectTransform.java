package com.caltevan.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Paints the bitmap as a rectangle with rounded corners (radius 4dp). Picasso caches results by
 * key(), so the key must change whenever the output would change.
 */
public class RectTransform implements Transformation {

    private final int radius = Dip.dip2px(4);

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        bitmap.recycle();
        return output;
    }

    @Override
    public String key() {
        return "rectRoundTransformation" + radius;
    }
}
