/*
 * Shows a single location glyph drawn with the bundled icon font. Hosts such as ChoiceAddress,
 * MapAddress and MapArea put it in their layouts and attach the click handler.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class LocationIcon extends LinearLayout{

    private Typeface typeface;
    private LinearLayout layout;

    public LocationIcon(Context context) {
        // Delegates with null attributes, so both constructors load the font and inflate the
        // layout in one place.
        this(context, null);
    }

    public LocationIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Typeface.createFromAsset throws if the font asset cannot be found. The font must be
        // loaded before initView applies it.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.model_lib_location_icon,this,true);

        TextView locationIcon = findViewById(R.id.map_location);
        layout = findViewById(R.id.map_location_layout);

        locationIcon.setTypeface(typeface);
        locationIcon.setText(getResources().getString(R.string.icon_location_2));
    }
}
