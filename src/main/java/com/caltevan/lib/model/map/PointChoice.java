/*
 * Inflates a point-choice layout into this LinearLayout and looks up its button, title and content
 * text views. Both constructors go through initView, and the one-argument form passes null
 * attributes.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.lib.R;

public class PointChoice extends LinearLayout {

    private TextView btnText, titleText, contentText;

    public PointChoice(Context context) {
        super(context);
        initView(context, null);
    }

    public PointChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // attachToRoot is true, so the lookups below search the inflated children of this view.
        LayoutInflater.from(context).inflate(R.layout.model_lib_point_choice, this, true);

        btnText = (TextView) findViewById(R.id.point_choice_btn);
        titleText = (TextView) findViewById(R.id.point_choice_title);
        contentText = (TextView) findViewById(R.id.point_choice_text);
    }
}
