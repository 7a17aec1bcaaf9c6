/*
 * Draws a vertical letter index and turns touches into letter selections. onDraw and
 * dispatchTouchEvent share the letters array, the fixed slot count barSize and choiceIndex. Both
 * split the height into barSize equal slots and shift a shorter list down by (barSize -
 * letters.length) / 2 slots, so a touch maps to the letter drawn there. Callers fill the list with
 * setBar or setContent, may attach a hint TextView that shows the touched letter, and listen
 * through OnTouchingLetterChangedListener.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

public class SideBar extends View {
    private OnTouchingLetterChangedListener touchListener;
    // 显示的字母列表
    private String[] letters = new String[0];
    // 边框最多能放多少个字母
    private int barSize = 30;
    // 选中的行号
    private int choiceIndex = -1;
    // 画笔
    private Paint paint = new Paint();
    private TextView hintView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 每次重绘都会调用的
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters != null) {
            // 获取控件可用高度
            int height = getHeight();
            // 获取控件宽度
            int width = getWidth();
            // 每个字母所占高度
            int eachHeight = height / barSize;

            for (int i = 0; i < letters.length; i++) {
                paint.setColor(getResources().getColor(R.color.blue_3));
                paint.setAntiAlias(true);
                paint.setTextSize(Dip.dip2px(11));

                // 选中后，加粗字体，绘制蓝色
                if (i == choiceIndex) {
                    paint.setColor(getResources().getColor(R.color.blue_3));
                    paint.setFakeBoldText(true);
                }

                // 字母放在中间
                float x = width / 2 - paint.measureText(letters[i]) / 2;
                // Baselines sit at the bottom of each slot. With height 600 and barSize 30,
                // eachHeight is 20 and letter i gets y = 20 * (i + 1).
                float y = eachHeight * i + eachHeight;
                // 字母较少时整体竖直居中
                if (15 - letters.length / 2 > 0) {
                    // The shift applies when letters.length is at most 29. For the 27-entry
                    // default list it is (30 - 27) / 2 = 1 slot, so with eachHeight 20 the first
                    // baseline moves from 20 to 40. Integer division drops the half slot of an odd
                    // difference.
                    y += (barSize - letters.length) / 2 * eachHeight;
                }
                canvas.drawText(letters[i], x, y, paint);
                // The reset clears colour, size and fake bold so the chosen letter's bold does not
                // carry into the next letter; the loop sets them again on each pass.
                paint.reset();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获取动作指标
        final int action = event.getAction();
        // 获取按下时的坐标
        final float y = event.getY();
        // The touch y maps to a slot the same way onDraw lays slots out. With height 600, barSize
        // 30 and 27 letters, y = 100 gives (int)(100 / 600 * 30) - 1 = 4, the fifth letter.
        final int oldChoice = choiceIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // 获取本身高度，算出按下时的行号
        final int index = (int) (y / getHeight() * barSize) - (barSize - letters.length) / 2;

        // Lifting the finger hides the hint but keeps choiceIndex, so the last letter stays bold
        // after the redraw.
        if (action == MotionEvent.ACTION_UP) {
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(INVISIBLE);
            }
        } else {
            // Fires on touch down and when the slot changes, so dragging within one letter does
            // not repeat it. Slots in the padding above or below the letters are ignored.
            if (oldChoice != index || action == MotionEvent.ACTION_DOWN) {
                if (index >= 0 && index < letters.length) {
                    if (listener != null) {
                        // 向接口中传递当前选择的字母
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    if (hintView != null) {
                        hintView.setText(letters[index]);
                        hintView.setVisibility(VISIBLE);
                    }
                    // 记录选中的行号
                    choiceIndex = index;
                    // 重绘
                    invalidate();
                }
            }
        }
        // Every event is consumed, including moves outside the letters, so this view keeps
        // receiving the whole gesture.
        return true;
    }

    /**
     * 接口调用，将字母列表放在里面，动态更新数据
     */
    public void setBar(String[] letter) {
        // A null or empty argument installs the default list of A to Z plus #, 27 entries, instead
        // of clearing the bar.
        if (letter != null && letter.length > 0) {
            this.letters = letter;
        } else {
            this.letters = new String[]{"A", "B", "C", "D", "E", "F", "G",
                    "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
                    "X", "Y", "Z", "#"};
        }
        invalidate();
    }

    /**
     * 为SideBar设置显示字母的TextView
     */
    public void setTextView(TextView hint) {
        this.hintView = hint;
    }

    /**
     * 设置索引条位置
     */
    public void setChoose(int position) {
        // position is a character code, not a list index, so 65 becomes "A". If no entry matches,
        // choiceIndex and the drawing stay as they were.
        final String indexLetter = (char) position + "";

        for (int i = 0; i < letters.length; i++) {
            if (letters[i].equals(indexLetter)) {
                choiceIndex = i;
                invalidate();
                return;
            }
        }
    }

    public void setContent(String[] sideBar) {
        // Unlike setBar, a null or empty array keeps the current list. No redraw is requested, so
        // new letters appear at the next draw.
        if (sideBar != null && sideBar.length > 0) {
            letters = sideBar;
        }
    }

    //向外公开的方法
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
