/*
 * Reusable row with an icon, a name and an address. The icon can be a glyph from the bundled icon
 * font or a background drawable. MapAddress and MapArea fill it through these setters.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class MapItem extends LinearLayout{

    private TextView addressText;
    private TextView nameText;
    private TextView iconText;
    private Typeface iconTypeface;

    public MapItem(Context context) {
        this(context, null);
    }

    public MapItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is loaded before initView so that it can be applied to the icon there.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_item,this,true);

        iconText = findViewById(R.id.map_item_icon);
        nameText = findViewById(R.id.map_item_name);
        addressText = findViewById(R.id.map_item_address);

        iconText.setTypeface(iconTypeface);
    }

    public MapItem setAddress(String address){
        addressText.setText(address);
        return this;
    }

    /**
     * Sets a drawable behind the icon view, leaving its glyph text unchanged.
     */
    public void setIcon(int icon){
        iconText.setBackgroundResource(icon);
    }

    /**
     * Takes a string resource id; the string is drawn with the icon font, so it should name a
     * glyph in that font.
     */
    public void setIconText(int icon) {
        iconText.setText(getResources().getString(icon));
    }

    public void setIconTextColor(int color) {
        iconText.setTextColor(color);
    }

    public MapItem setName(String name){
        nameText.setText(name);
        return this;
    }
}
