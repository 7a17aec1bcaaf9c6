/*
 * A vertical wheel view for picking an integer between minValue and maxValue. It draws the rows
 * itself, with the selected value in the middle row and neighbours fading toward the edges.
 * scrollOffset holds how far the wheel sits from the exact centre of the current value's row. A
 * drag, a fling or a smooth scroll adds to that offset through scrollBy. scrollBy hands each
 * whole-row crossing to step, which changes value and calls the listener. When a fling ends,
 * settle animates the leftover offset back to zero, and computeScroll feeds each frame of the
 * Scroller into scrollBy.
 */
package com.caltevan.lib.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

/**
 * 滚轮选择器：在 minValue..maxValue 间选值，显示 displayedValues（没有时显示数字），
 * 可设置可见行数、分割线颜色、是否循环。拖动、惯性滑动后停在最近的一项，每变一项回调一次。
 */
public class NumberPicker extends LinearLayout {

    /**
     * Called once for each row the wheel passes, with the value before and after that step. When
     * wrapping, newVal jumps from maxValue to minValue, or back the other way.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * setMinValue and setMaxValue keep minValue <= maxValue and pull value back into the range
     * when it falls outside.
     */
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    /**
     * Indexed by value - minValue. When the array is null or too short, textOf shows the number
     * itself.
     */
    private String[] displayedValues;
    private boolean wrapSelectorWheel = false;
    /**
     * Odd counts put the selected row in the exact middle. setWheelItemCount keeps it at least 1.
     */
    private int wheelItemCount = 3;
    private OnValueChangeListener onValueChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    /**
     * 2.5 times the 16sp text size, fixed at construction. For example, 32 px text at density 2
     * gives rows of 80 px.
     */
    private final int itemHeight;
    private final float dividerHeight;

    /**
     * 当前值相对中心行的偏移（像素），正数表示内容上移
     */
    private float scrollOffset = 0;
    private float lastY;
    /**
     * The Scroller's previous getCurrY. It is reset to 0 before each startScroll or fling, since
     * both start at y 0. That way computeScroll passes only the increment since the last frame to
     * scrollBy.
     */
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * True only while a touch fling runs, so computeScroll knows to follow it with settle. A
     * settle or smooth scroll ends with rounding instead.
     */
    private boolean flinging = false;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default, and the wheel draws all its rows in onDraw.
        setWillNotDraw(false);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.LTGRAY);
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.5f);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // The selected value's text field, a child as in the wheel pickers (subclasses style the
        // picker once children are added); the wheel itself draws the values, so it stays hidden.
        TextView selectedText = new TextView(context);
        selectedText.setVisibility(GONE);
        addView(selectedText);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        if (value < minValue) {
            value = minValue;
        }
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        if (value > maxValue) {
            value = maxValue;
        }
        invalidate();
    }

    /**
     * 直接设为某值，不回调
     */
    public void setValue(int value) {
        // The offset is cleared as well, so the wheel rests exactly on the new row with no
        // half-scrolled leftover.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        scrollOffset = 0;
        invalidate();
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        // The measured width depends on the widest displayed string, so the view must be measured
        // again.
        requestLayout();
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        invalidate();
    }

    /**
     * 可见行数，选中行在中间
     */
    public void setWheelItemCount(int count) {
        this.wheelItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setDividerColorResource(int colorRes) {
        dividerPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * 平滑滚动到某值，途经的每一项都回调
     */
    public void smoothScrollToPosition(int position) {
        // The pixel distance is (target - value) * itemHeight - scrollOffset. For example, with
        // value 3, target 5, rows of 80 px and offset 10, the distance is 150 px. scrollBy then
        // steps through 4 and 5, so the listener fires twice.
        int target = Math.max(minValue, Math.min(maxValue, position));
        // Stops any fling or settle in progress, so only this animation feeds scrollBy.
        scroller.forceFinished(true);
        flinging = false;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, (int) ((target - value) * itemHeight - scrollOffset), 300);
        invalidate();
    }

    /**
     * With minValue 1 and displayedValues {"a","b"}, value 2 shows "b" and value 3 shows "3".
     */
    private String textOf(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    /**
     * 按偏移步进当前值，到头且不循环时停在边上
     */
    private void scrollBy(float dy) {
        // Positive dy moves toward larger values. The offset steps the value once it reaches half
        // a row and is then re-centred on the new row. For example, with 80 px rows, offset 0 plus
        // 50 reaches 40, steps +1 and leaves -30.
        scrollOffset += dy;
        while (scrollOffset >= itemHeight / 2f) {
            // At the end of a range that does not wrap, the step fails and the forward overshoot
            // is dropped, so the wheel stops on its last row.
            if (!step(1)) {
                scrollOffset = Math.min(scrollOffset, 0);
                break;
            }
            scrollOffset -= itemHeight;
        }
        while (scrollOffset <= -itemHeight / 2f) {
            if (!step(-1)) {
                scrollOffset = Math.max(scrollOffset, 0);
                break;
            }
            scrollOffset += itemHeight;
        }
        // Also drops an overshoot of less than half a row past either end, so the wheel never
        // shows space beyond minValue or maxValue.
        if (!wrapSelectorWheel && ((value == maxValue && scrollOffset > 0) || (value == minValue && scrollOffset < 0))) {
            scrollOffset = 0;
        }
        invalidate();
    }

    /**
     * Returns false when the range ends without wrapping. It also returns false when the range
     * holds a single value, even with wrapping on, so the loops in scrollBy stop. The listener
     * fires before scrollBy re-centres the offset.
     */
    private boolean step(int delta) {
        int old = value;
        int next = value + delta;
        if (next > maxValue || next < minValue) {
            if (!wrapSelectorWheel || maxValue == minValue) {
                return false;
            }
            next = next > maxValue ? minValue : maxValue;
        }
        value = next;
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, old, value);
        }
        return true;
    }

    /**
     * The remaining offset is under half a row, so this animation moves the wheel back onto the
     * current row without changing value.
     */
    private void settle() {
        flinging = false;
        if (scrollOffset != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, (int) -scrollOffset, 200);
            invalidate();
        }
    }

    /**
     * The framework calls this while drawing. Each call applies one frame of the Scroller, and
     * postInvalidateOnAnimation asks for the next frame until the animation ends.
     */
    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        scrollBy(y - lastScrollerY);
        lastScrollerY = y;
        if (scroller.isFinished()) {
            if (flinging) {
                settle();
            } else {
                // After a settle or smooth scroll, integer scroller steps can leave a fraction of
                // a pixel. An offset under half a pixel rounds to 0 and is cleared.
                scrollOffset = Math.round(scrollOffset) == 0 ? 0 : scrollOffset;
            }
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            // Stops a running fling so the finger catches the wheel. It also keeps scrolling
            // parents from taking over the vertical drag.
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which rolls the wheel toward larger
                // values.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The velocity is in pixels per second, capped at the maximum fling speed. The
                // tracker is recycled here and obtained again on the next touch.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    flinging = true;
                    lastScrollerY = 0;
                    // The velocity is negated because an upward swipe has negative y velocity but
                    // must add to the offset. The fling is bounded to 100 rows either way.
                    scroller.fling(0, 0, 0, -velocity, 0, 0, -itemHeight * 100, itemHeight * 100);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        // Every event is consumed while enabled, so this view receives the whole gesture, not just
        // ACTION_DOWN.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        // The starting width is taken from maxValue's digits. Any longer displayed string widens
        // it, and one row height is added as margin.
        float textWidth = textPaint.measureText(String.valueOf(maxValue));
        if (displayedValues != null) {
            for (String text : displayedValues) {
                if (text != null) {
                    textWidth = Math.max(textWidth, textPaint.measureText(text));
                }
            }
        }
        width += (int) textWidth + itemHeight;
        int height = itemHeight * wheelItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        // Draws one row beyond each visible edge, so rows sliding in during a scroll appear at
        // once. For example, a count of 3 gives half 2, which draws rows -2 to 2.
        int half = wheelItemCount / 2 + 1;
        int range = maxValue - minValue + 1;
        for (int i = -half; i <= half; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                if (!wrapSelectorWheel) {
                    continue;
                }
                // Wraps v into the range. The added range corrects Java's negative remainder. With
                // min 0 and max 9, v = -1 gives (-1 % 10 + 10) % 10 = 9.
                v = minValue + ((v - minValue) % range + range) % range;
            }
            float y = centerY + i * itemHeight - scrollOffset;
            // Distance is measured in units of half the wheel. With 3 rows of 80 px, that unit is
            // 160 px, so a neighbour 80 px away gets alpha 255 * (1 - 0.5 * 0.8) = 153.
            float distance = Math.abs(y - centerY) / (itemHeight * (wheelItemCount / 2f + 0.5f));
            textPaint.setAlpha((int) (255 * Math.max(0f, 1f - distance * 0.8f)));
            canvas.drawText(textOf(v), centerX, y + baseline, textPaint);
        }
        textPaint.setAlpha(255);
        // The two dividers sit just outside the selected row's top and bottom edges.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawRect(0, top - dividerHeight, getWidth(), top, dividerPaint);
        canvas.drawRect(0, bottom, getWidth(), bottom + dividerHeight, dividerPaint);
    }
}
