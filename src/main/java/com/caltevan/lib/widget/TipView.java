/*
 * Inflates a layout with one text view and lets callers replace that text through setText. Both
 * constructors run the same init, which reads nothing from the attribute set it receives.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class TipView extends FrameLayout {

    private TextView tipText;

    public TipView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(R.layout.widget_tip_view,this,true);
        tipText = (TextView)findViewById(R.id.widget_tip_text);
    }

    public void setText(String text){
        tipText.setText(text);
    }

    public TipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }
}
