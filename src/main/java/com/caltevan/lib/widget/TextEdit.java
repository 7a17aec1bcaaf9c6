/*
 * A labelled input row: a title TextView, a ClearEditText and an optional trailing icon view, all
 * set up once from XML attributes in initView. Resource and dimension attributes default to 0 and
 * are applied only when greater than zero, so an unset one leaves the layout's own value in place.
 * The trailing view shows either a drawable from te_icon, which is always visible, or a glyph from
 * the bundled icon font, whose visibility te_next controls. After construction, the public methods
 * only forward to the inner views.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

public class TextEdit extends FrameLayout {

    private ClearEditText editText;
    private TextView nextView;
    private TextView titleView;
    private Typeface iconTypeface;

    public TextEdit(Context context) {
        // With null attributes, every read in initView returns its default: limit 20, no icon, the
        // trailing view hidden and the input type unchanged.
        this(context, null);
    }

    public TextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);

        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context, attrs);
    }

    @SuppressLint("RtlHardcoded")
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_text_edit, this, true);

        RelativeLayout layout = findViewById(R.id.widget_edit_root_layout);
        nextView = findViewById(R.id.widget_edit_next);
        titleView = findViewById(R.id.widget_edit_title);
        editText = findViewById(R.id.widget_edit_content);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextEdit, 0, 0);

        String text = typedArray.getString(R.styleable.TextEdit_te_text);//默认显示值
        // getDimension already returns pixels, which is why the sizes below are applied with
        // COMPLEX_UNIT_PX rather than as sp.
        float textSize = typedArray.getDimension(R.styleable.TextEdit_te_text_size, 0);
        float tvSize = typedArray.getDimension(R.styleable.TextEdit_te_title_size, 0);//标题大小
        int tvColor = typedArray.getResourceId(R.styleable.TextEdit_te_title_color, 0);//标题颜色
        int bgColor = typedArray.getResourceId(R.styleable.TextEdit_te_bg_color, 0);//背景色
        int minWidth = (int) typedArray.getDimension(R.styleable.TextEdit_te_min_width, 0);//标题最小宽度
        String hint = typedArray.getString(R.styleable.TextEdit_te_hint);
        String title = typedArray.getString(R.styleable.TextEdit_te_title);
        // Length limit handed to ClearEditText, 20 when te_limit is absent.
        int limit = typedArray.getInteger(R.styleable.TextEdit_te_limit, 20);
        String type = typedArray.getString(R.styleable.TextEdit_te_type);
        /*图标*/
        int next = typedArray.getResourceId(R.styleable.TextEdit_te_icon, 0);
        /*图片大小*/
        int iconSize = (int)typedArray.getDimension(R.styleable.TextEdit_te_icon_size, 0);

        boolean isRight = typedArray.getBoolean(R.styleable.TextEdit_te_is_right, false);
        boolean nextIsVisible = typedArray.getBoolean(R.styleable.TextEdit_te_next, false);

        if (bgColor > 0) {
            layout.setBackgroundResource(bgColor);
        }

        if (minWidth > 0) {
            titleView.setMinWidth(minWidth);
        }

        if (next > 0) {
            nextView.setBackgroundResource(next);
            nextView.setVisibility(VISIBLE);
            if(iconSize>0){
                // The cast assumes the icon's parent is a RelativeLayout. When no params exist
                // yet, a square iconSize by iconSize set is created; otherwise only the size
                // changes and the existing rules are kept. Example: te_icon_size of 24dp at
                // density 2 gives 48 by 48 px.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
                if(params == null){
                    params = new RelativeLayout.LayoutParams(iconSize,iconSize);
                }else {
                    params.height =iconSize;
                    params.width =iconSize;
                }
                nextView.setLayoutParams(params);
            }
        } else {
            // Only this branch gets the icon font; a te_icon drawable is shown as a background
            // without any glyph text.
            nextView.setTypeface(iconTypeface);
            nextView.setText(getResources().getText(R.string.icon_next));
            nextView.setVisibility(nextIsVisible ? VISIBLE : GONE);
        }

        if (isRight) {
            editText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            editText.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        } else {
            editText.setGravity(Gravity.CENTER_VERTICAL);
        }

        titleView.setText(title);
        if(tvSize>0){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tvSize);
        }
        if(tvColor>0){
            titleView.setTextColor(ContextCompat.getColor(context,tvColor));
        }

        editText.setHint(hint);
        editText.setText(text);
        editText.setLimit(limit);

        if (textSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Type strings must match exactly, including case; any other value, or none, keeps the
        // layout's input type. Example: "password" gives a text field with the password variation,
        // so input is masked, and "done" also forces a single line and shows a Done action on the
        // keyboard.
        if (type != null) {
            if (type.equals("phone")) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (type.equals("number")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (type.equals("password")) {
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else if (type.equals("done")) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setSingleLine(true);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else if (type.equals("email")) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }

        // The hint color is always grey, set after the attributes, so no attribute changes it.
        editText.setHintTextColor(ContextCompat.getColor(context,R.color.grey));


        // Must stay after the last attribute read.
        typedArray.recycle();
    }

    public String getEditString() {
        return editText.getText().toString();
    }

    /**
     * Exposes the inner field for settings these methods do not forward, such as listeners or the
     * input type.
     */
    public ClearEditText getEditText() {
        return editText;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setLimit(int limit) {
        editText.setLimit(limit);
    }

    public void setNextListener(View.OnClickListener listener) {
        nextView.setOnClickListener(listener);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
