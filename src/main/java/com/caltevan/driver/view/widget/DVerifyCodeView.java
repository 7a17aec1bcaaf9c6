/*
 * Stacks a transparent, cursorless number EditText over a row of four framed boxes; both sit at
 * the top of this RelativeLayout. The EditText takes touches and typing while the boxes show its
 * characters. Every text change runs afterTextChanged, which copies character i into box i, clears
 * the remaining boxes and then calls the listener. So every edit produces a call, including one
 * made after the input was complete. CODE_LENGTH sets the box count, the LengthFilter and the
 * completeness check together.
 */
package com.caltevan.driver.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.lib.util.Dip;

/**
 * Four boxes for the last four digits of the passenger's phone, over a hidden number field that
 * takes the input. The listener hears the whole input once four digits are in, otherwise
 * invalidContent.
 */
public class DVerifyCodeView extends RelativeLayout {

    private static final int CODE_LENGTH = 4;

    private final TextView[] codeViews = new TextView[CODE_LENGTH];

    private final EditText editView;

    private InputCompleteListener inputCompleteListener;

    public DVerifyCodeView(Context context) {
        this(context, null);
    }

    public DVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        // One size serves for the square boxes and for the EditText's height, so the field covers
        // exactly the row of boxes.
        int size = Dip.dip2px(48);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(Dip.dip2px(1), Color.LTGRAY);
            frame.setCornerRadius(Dip.dip2px(4));
            box.setBackground(frame);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // 6 dp on each side gives 12 dp between neighbouring boxes.
            params.leftMargin = params.rightMargin = Dip.dip2px(6);
            boxes.addView(box, params);
            codeViews[i] = box;
        }
        // The boxes are added before the EditText, so the EditText draws above them.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editView = new EditText(context);
        editView.setInputType(InputType.TYPE_CLASS_NUMBER);
        editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editView.setCursorVisible(false);
        editView.setBackground(null);
        editView.setTextColor(Color.TRANSPARENT);
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        addView(editView, editParams);
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // With content "37", boxes 0 and 1 show 3 and 7, and boxes 2 and 3 are
                    // cleared.
                    codeViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Exactly four characters count as complete. Anything shorter, empty included,
                    // gives invalidContent. With no listener, only the boxes change.
                    if (content.length() == CODE_LENGTH) {
                        inputCompleteListener.inputComplete(content);
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public EditText getEditView() {
        return editView;
    }

    /**
     * Prefills the digits and puts the cursor after them.
     */
    public void setText(String text) {
        // TextView applies its filters to setText as well, so longer text is cut to four
        // characters. The watcher then fires just as it does for typing.
        editView.setText(text);
        editView.setSelection(editView.getText().length());
    }

    /**
     * A later call replaces the listener; null stops the calls.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete(String inputContent);

        void invalidContent();
    }
}
