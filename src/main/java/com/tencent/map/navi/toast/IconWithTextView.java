/*
 * Shows one line of tip text, with an optional icon on its left, both centred vertically in a band
 * of contentHeight pixels. setUiStyle stores a TipsStyle and runs applyStyle, which derives the
 * scaled icon bitmap, icon size, icon-to-text gap, band height, text and text paint. onMeasure and
 * onDraw read only those derived fields, plus style.text in onDraw, so a style must be set before
 * the view can size itself from its content or draw anything.
 */
package com.tencent.map.navi.toast;

import navi.sdk.common.util.RouteTimeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.map.navi.toast.TipsPopupWindow.TipsStyle;
import com.tencent.navi.surport.logutil.TLog;

public class IconWithTextView extends View {
    private Context context;
    private Paint textPaint;
    private Rect textBounds;
    private String tipsText;
    private TipsStyle style;
    private int iconWidth;
    private int iconHeight;
    /**
     * Horizontal space between icon and text, taken from the style's top margin; onMeasure counts
     * it twice, once on each side of the text.
     */
    private int iconTextGap;
    /**
     * Height of the band that icon and text are centred in: the larger of icon height and min
     * height when there is an icon, else a fixed 18dp.
     */
    private int contentHeight;

    private Paint iconPaint;
    private Bitmap iconBitmap;

    public IconWithTextView(Context context) {
        this(context, null);
    }

    public IconWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconWithTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Both paints and the shared textBounds must exist before setUiStyle runs, because
        // applyStyle configures textPaint and both onMeasure and onDraw write into textBounds.
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        textPaint = new Paint();
        if (textBounds == null) {
            textBounds = new Rect();
        }

        iconPaint = new Paint();
    }

    /**
     * A null style leaves all fields unchanged. A style with iconRes of 0 or below, as type 0 sets
     * with -1, clears the icon, iconWidth and iconTextGap, so the text starts at the left padding.
     */
    private void applyStyle() {
        if (style == null) {
            return;
        }

        // 初始化Icon绘制参数
        if (style.getIconRes() > 0) {
            iconWidth = style.getIconWidth();
            iconHeight = style.getIconHeight();
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), style.getIconRes());
            iconBitmap = RouteTimeUtils.scaleBitmap(bitmap, style.getIconWidth(), style.getIconHeight());
            // For the icon styles from TipsStyleFactory, icon height is 18dp and min height 16dp,
            // so the band is 18dp tall and the icon fills it.
            contentHeight = style.getIconHeight() >= style.getMinHeight() ? style.getIconHeight() : style.getMinHeight();
            iconTextGap = style.getTopMargin();
        } else {
            iconBitmap = null;
            iconWidth = 0;
            iconTextGap = 0;
            // Without an icon the band is a fixed 18dp and the style's min height is not
            // consulted.
            contentHeight = (int) RouteTimeUtils.dipToPx(context, 18);
        }


        // 初始化文字大小及颜色
        tipsText = style.getText();
        // initPaints always creates textBounds, so this block runs whenever a style is applied.
        if (textBounds != null) {
            int textSize = style.getTextSize();
            if (tipsText != null) {
                // Text of 18 or more characters is drawn 1sp smaller; a 16sp style with a
                // 20-character tip ends up at 16sp minus 1sp, converted to pixels.
                if (tipsText.length() >= 18) {
                    textSize = textSize - RouteTimeUtils.spToPx(context, 1);
                }
            } else {
                tipsText = "";
            }
            // A size of zero or below, as left by a style whose type the factory does not handle,
            // falls back to 16sp.
            textSize = textSize > 0 ? textSize : RouteTimeUtils.spToPx(context, 16); // 文字大小默认为16sp
            textPaint.setTextSize(textSize);
            textPaint.setColor(style.getTextColor());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == null) {
            return;
        }
        // 为空则不显示
        if (style.text == null || style.text.isEmpty()) {
            // Nothing is drawn for null or empty text, even if an icon is set.
            TLog.d("navi", 1, "tipsMessage is null !!");
            return;
        }
        // 绘制IMG顶部左边居中
        if (iconBitmap != null) {
            // 默认图片在左侧 + 文字在图片右边
            canvas.drawBitmap(iconBitmap, getPaddingLeft(),
                    getPaddingTop() + (contentHeight - iconHeight) / 2, iconPaint);

        }
        // 获取字体度量
        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        // 计算文字的大小
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The x position adds the text bounds' centre to the icon width and gap, and the text is
        // drawn with CENTER alignment. The baseline sits at band middle minus (ascent + descent) /
        // 2; with ascent -40 and descent 10 it lands 15px below the middle, which puts the glyph
        // box centred in the band.
        textPaint.getTextBounds(tipsText, 0, tipsText.length(), textBounds);
        // 绘制文字居中
        canvas.drawText(tipsText, getPaddingLeft() + iconWidth + iconTextGap + textBounds.centerX(),
                getPaddingTop() + contentHeight / 2 - metrics.ascent / 2 - metrics.descent / 2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the mode of each spec is used to choose between computing a size from content and
        // taking the size given by the parent.
        int usefulWidth = getWidthMode(widthMeasureSpec);
        int usefulHeight = getHeightMode(heightMeasureSpec);

        // 根据不同的mode进行重新计算宽高
        int measureWidth = 0;
        int measureHeight = 0;

        switch (usefulWidth) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // With no text yet, the method returns early and the size already set by
                // super.onMeasure stands.
                if (tipsText == null) { // 拿不到文字宽度，不需要显示
                    return;
                }
                textPaint.getTextBounds(tipsText, 0, tipsText.length(), textBounds);
                // Example: a 36px icon, a 16px gap and 200px of text give 36 + 32 + 200 = 268px,
                // plus left and right padding.
                measureWidth = iconWidth + iconTextGap * 2 + textBounds.width() + getPaddingLeft() + getPaddingRight();
                break;
            default:
                measureWidth = MeasureSpec.getSize(widthMeasureSpec);
                break;
        }

        switch (usefulHeight) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Wrap-content height is the band height plus vertical padding; the text height is
                // not added.
                measureHeight = contentHeight + getPaddingTop() + getPaddingBottom();

                break;
            default:
                measureHeight = MeasureSpec.getSize(heightMeasureSpec);
                break;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    private int getWidthMode(int widthMeasureSpec) {
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        return widthMeasureMode;
    }

    private int getHeightMode(int heightMeasureSpec) {
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        return heightMeasureMode;
    }

    /**
     * Fields derived from a previous style are overwritten here, except when the new style is
     * null, which keeps them as they were.
     */
    public void setUiStyle(TipsStyle style) {
        this.style = style;
        applyStyle();
        invalidate();
    }
}
