/*
 * Wraps a ClearEditText with an optional leading icon, configured from tie_* attributes. Both
 * constructors inflate the layout into this frame and read the attributes once. After that, the
 * public methods delegate to the cached edit field, and getEditText exposes that field for
 * anything not wrapped here.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ClearEditText;

public class TextImageEdit extends FrameLayout {

    private ClearEditText editText;

    public TextImageEdit(Context context) {
        super(context);
        init(context,null);
    }

    /**
     * The icon is shown only when tie_icon is set, and the drawable is applied as its background
     * rather than its image.
     */
    @SuppressLint("RtlHardcoded")
    private void init(Context context, AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(R.layout.widget_lib_text_image_edit,this,true);
        ImageView icon = (ImageView) findViewById(R.id.widget_image_edit_icon);
        editText = (ClearEditText)findViewById(R.id.widget_image_edit_content);

        TypedArray arr = context.obtainStyledAttributes(attributeSet,R.styleable.TextImageEdit,0,0);
        String text = arr.getString(R.styleable.TextImageEdit_tie_text);
        float textSize = arr.getDimension(R.styleable.TextImageEdit_tie_text_size, 0);
        String hint = arr.getString(R.styleable.TextImageEdit_tie_hint);
        // Without tie_limit, the value 20 is passed to setLimit.
        int limit = arr.getInteger(R.styleable.TextImageEdit_tie_limit,20);
        String type = arr.getString(R.styleable.TextImageEdit_tie_type);
        int iconRes = arr.getResourceId(R.styleable.TextImageEdit_tie_icon,0);
        int iconWidth = (int)arr.getDimension(R.styleable.TextImageEdit_tie_icon_size,0);

        if(iconRes > 0){
            icon.setBackgroundResource(iconRes);
            icon.setVisibility(VISIBLE);
            // tie_icon_size sets both width and height, so the icon is square. The cast requires
            // the icon's parent to be a RelativeLayout.
            if(iconWidth > 0){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)icon.getLayoutParams();
                if(params == null) {
                    params = new RelativeLayout.LayoutParams(iconWidth,iconWidth);
                }else{
                    params.height = iconWidth;
                    params.width = iconWidth;
                }
                icon.setLayoutParams(params);
            }
        }
        // Hint and text are set even when their attributes are missing, that is, when they are
        // null.
        editText.setHint(hint);
        editText.setText(text);
        editText.setLimit(limit);
        if(textSize > 0){
            // getDimension already returns pixels, hence the PX unit instead of the default SP,
            // which would scale the size again.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // The type is matched case-sensitively against five names; any other value, or none, keeps
        // the layout's input type. "done" also forces a single line, so the keyboard offers a Done
        // action instead of a newline.
        if(type != null){
            if(type.equals("phone")){
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            }else if(type.equals("number")){
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(type.equals("password")){
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else if(type.equals("done")){
                editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                editText.setSingleLine(true);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }else if(type.equals("email")){
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }
        arr.recycle();
    }

    public String getEditString(){
        return editText.getText().toString();
    }

    public ClearEditText getEditText(){
        return editText;
    }

    public void setHint(String hint){
        editText.setHint(hint);
    }

    public void setLimit(int limit){
        editText.setLimit(limit);
    }

    public void setText(String text){
        editText.setText(text);
    }

    public TextImageEdit(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context,attributeSet);
    }
}
