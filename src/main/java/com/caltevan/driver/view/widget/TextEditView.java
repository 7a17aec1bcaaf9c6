/*
 * Puts one EditText, built in code and filling the frame, inside this FrameLayout and forwards
 * only android:hint to it. The field accepts digits and a decimal point but no sign, on a single
 * line. Callers reach the field through getEditText, or read its current content as a String.
 */
package com.caltevan.driver.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

/**
 * An amount field: a decimal-number EditText filling the view, hint from android:hint.
 */
public class TextEditView extends FrameLayout {

    private final EditText editText;

    public TextEditView(Context context) {
        this(context, null);
    }

    public TextEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setSingleLine(true);
        // Without android:hint, getText returns null and the field shows no hint. The TypedArray
        // is recycled right after the read.
        TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(arr.getText(0));
        arr.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Styles the inner field, not this frame.
     */
    public void setContentBackgroundResource(@DrawableRes int resId) {
        editText.setBackgroundResource(resId);
    }
}
