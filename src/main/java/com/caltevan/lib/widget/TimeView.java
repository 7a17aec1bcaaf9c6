/*
 * Shows one line of text. setOutTime sets a given string as is, while setText puts the given time
 * into a fixed payment-deadline sentence and colors it. The context is kept so that buildMessage
 * can resolve the highlight color.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

public class TimeView extends FrameLayout {

    private TextView timeText;

    private Context context;

    public TimeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_time_view,this,true);
        timeText = (TextView)findViewById(R.id.widget_time_text);
    }

    /**
     * The key is found with indexOf in the finished sentence, so its first occurrence is colored.
     * SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the key take the color too.
     */
    private SpannableStringBuilder buildMessage(String key,String suffix){
        String text = "请在 " + key + " 内完成支付" + suffix;
        int keyStart = text.indexOf(key);
        int keyEnd = keyStart + key.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.blue_3)),keyStart,keyEnd,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    public void setOutTime(String text){
        timeText.setText(text);
    }

    public void setText(String text){
        timeText.setText(buildMessage(text,"，逾期将自动取消预订"));
    }

    public TimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }
}
