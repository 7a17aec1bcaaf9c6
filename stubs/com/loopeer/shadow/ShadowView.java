// Stand-in for loopeer ShadowView (com.loopeer.shadow.ShadowView): a FrameLayout that draws a rounded
// card with a soft shadow behind its children. Reads the attributes cornerRadius, shadowRadius,
// shadowMargin, shadowColor and backgroundColor where the app's resources declare them.
package com.loopeer.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float shadowRadius;
    private int shadowMargin;
    private int shadowColor = 0x33000000;
    private int cardColor = Color.WHITE;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only these five attributes are read. The per-side margins and the shadowDx/shadowDy
            // offsets of the library are not supported, so the shadow always sits centred with an
            // equal margin on every side.
            cornerRadius = dimension(context, attrs, "cornerRadius", 0f);
            shadowRadius = dimension(context, attrs, "shadowRadius", 0f);
            shadowMargin = (int) dimension(context, attrs, "shadowMargin", 0f);
            shadowColor = color(context, attrs, "shadowColor", shadowColor);
            cardColor = color(context, attrs, "backgroundColor", cardColor);
        }
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setPadding(getPaddingLeft() + shadowMargin, getPaddingTop() + shadowMargin,
                getPaddingRight() + shadowMargin, getPaddingBottom() + shadowMargin);
    }

    private static TypedArray attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static float dimension(Context context, AttributeSet attrs, String name, float fallback) {
        TypedArray a = attribute(context, attrs, name);
        if (a == null) return fallback;
        float value = a.getDimension(0, fallback);
        a.recycle();
        return value;
    }

    private static int color(Context context, AttributeSet attrs, String name, int fallback) {
        TypedArray a = attribute(context, attrs, name);
        if (a == null) return fallback;
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowMargin, shadowMargin, getWidth() - shadowMargin, getHeight() - shadowMargin);
        paint.setColor(cardColor);
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
