/*
 * Single-line edit box that shows a clear icon in its right drawable slot while it is focused and
 * non-empty, and empties itself when that icon is tapped. It can also cap its length. init
 * registers the view as its own focus listener and text watcher, so focus and edits drive the icon
 * through setClearIconVisible, and afterTextChanged trims any overflow and reports to an optional
 * completion listener.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * 带删除按钮的编辑框，输入后会自动显示删除按钮
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    // 删除按钮的引用
    private Drawable clearIcon;
    // 是否有焦点
    private boolean focused;
    //输入最大位数，不大于0时代表不限制
    private int limit;

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }


    private void init(Context context, AttributeSet set) {

        if (set != null) {
            //获取编辑框的参数
            TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.ClearEditText, 0, 0);
            //输入最大位数
            limit = typedArray.getInt(R.styleable.ClearEditText_ce_limit_clear, 0);
            typedArray.recycle();
        }

        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.icon_clear);
        }
        // Explicit bounds are required because setClearIconVisible uses setCompoundDrawables,
        // which draws a drawable only within the bounds already set on it. The icon is a
        // Dip.dip2px(16) square.
        clearIcon.setBounds(0, 0, Dip.dip2px(16), Dip.dip2px(16));
        setCompoundDrawablePadding(Dip.dip2px(12));
        // 默认设置隐藏图标
        setClearIconVisible(false);

        setCursorVisible(true);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);

        // The watcher callbacks run on every change, including setText. Setting another
        // OnFocusChangeListener from outside replaces this view as the listener.
        addTextChangedListener(this);

        setLines(1);

        setEllipsize(TextUtils.TruncateAt.END);

        setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        setHintTextColor(ContextCompat.getColor(getContext(), R.color.grey));

    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // onTextChanged reads this flag, so typing shows the icon only while the box is focused.
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot is non-null only while the icon is shown, so a hidden icon never
            // clears the text.
            if (getCompoundDrawables()[2] != null) {
                // The hit zone covers the icon and its drawable padding. For example, with a width
                // of 300, right padding of 10, and icon plus drawable padding of 84, a tap at 206
                // < x < 290 clears the text.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 当输入结束后判断是否显示清除图标
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (limit > 0) {
            int count = editable.length();
            if (count > limit) {
                // The trim removes the end of what was just inserted, which ends at the cursor.
                // With limit 5, "abcd" and the cursor after "b", pasting "XYZ" gives "abXYZcd":
                // count is 7, pos is 5 and addX is 2, so delete(3, 5) leaves "abXcd".
                int pos = getSelectionEnd();
                int addX = 0;
                // A selection end of 0 is treated as the cursor being at the end, so the
                // characters past limit are cut from the tail.
                if (pos == 0) {
                    pos = count;
                } else {
                    if (count > pos) {
                        //当前光标不在最后面  新输入要去掉的字符数
                        addX = count - pos;
                    } else {
                        //当前字符是在最后面
                    }
                }
                editable.delete(limit - addX, pos);
                // Editable.delete re-enters afterTextChanged with the trimmed text, and that
                // nested call reports to the listener, so returning here avoids a second report.
                return;
            }
            //判断是否满了
            if (count == limit) {
                // The listener hears true only when the length equals limit exactly, and false for
                // anything shorter, including empty text.
                if (textInputCompleteListener != null) {
                    textInputCompleteListener.onTextInputComplete(true);
                }
            } else {
                if (textInputCompleteListener != null) {
                    textInputCompleteListener.onTextInputComplete(false);
                }
            }
        } else {
            if (textInputCompleteListener != null) {
                textInputCompleteListener.onTextInputComplete(true);
            }
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }


    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     */
    public static Animation shakeAnimation(int CycleTimes) {
        // Moves up to 10 px right and back, and CycleInterpolator repeats the swing CycleTimes
        // times within the 1000 ms duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // The low byte of imeOptions holds the action id. With search (3), 3 & IME_ACTION_DONE (6)
        // gives 2, so search is also replaced by Done, while none (1) is kept.
        int imeActions = editorInfo.imeOptions & 0xff;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            editorInfo.imeOptions ^= imeActions;
            // set the DONE action
            editorInfo.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag lets the keyboard show the action on its enter key, even in this
        // single-line box.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }

    private OnTextInputCompleteListener textInputCompleteListener;

    public void setonTextInputCompleteListener(OnTextInputCompleteListener onTextInputCompleteListener) {
        textInputCompleteListener = onTextInputCompleteListener;
    }

    public interface OnTextInputCompleteListener {
        /**
         * @param isComplete 是否输满
         */
        void onTextInputComplete(boolean isComplete);
    }
}
