/*
 * ImageView that clips everything it draws to a rounded rectangle the size of the view, using two
 * offscreen layers.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private final RectF rect = new RectF();
    private float radius = 10f;
    private final Paint xferPaint = new Paint();
    private final Paint fillPaint = new Paint();

    public RoundImageView(Context context) {
        super(context);
        initPaints();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * The default radius of 10 is scaled by screen density here, for example to 30 px at density
     * 3, while setRectAdius takes its value as raw pixels.
     */
    private void initPaints() {
        xferPaint.setAntiAlias(true);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFFFFFFF);
        float density = getResources().getDisplayMetrics().density;
        radius = radius * density;
    }


    @Override
    public void draw(Canvas canvas) {
        // 先画圆角矩形，再以SRC_IN裁剪图片内容
        canvas.saveLayer(rect, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        // When this second layer is restored, SRC_IN keeps its pixels only where the white rounded
        // rect below is opaque, so the corners come out transparent. The two restore calls must
        // pair with the two saveLayer calls.
        canvas.saveLayer(rect, xferPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // draw uses rect for both layers and for the shape, so it is reset on every layout to
        // follow the view's size; it is empty until the first layout.
        rect.set(0, 0, w, h);
    }

    public void setRectAdius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
