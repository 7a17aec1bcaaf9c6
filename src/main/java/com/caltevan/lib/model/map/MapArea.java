/*
 * Point confirmation card: one MapItem row showing a picked name and address, a confirm button and
 * a location button. Most setters return this, so a host can chain them.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class MapArea extends LinearLayout{

    private TextView ensureButton;
    private MapItem item;
    private LocationIcon locationIcon;

    public MapArea(Context context) {
        super(context);
        initView(context);
    }

    public MapArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_point,this,true);

        ensureButton = findViewById(R.id.map_point_ensure);
        item = findViewById(R.id.map_point_item);
        locationIcon = findViewById(R.id.map_point_location);
        // The row's icon here is a bitmap background, not a font glyph as in MapAddress.
        item.setIcon(R.mipmap.map_icon);
    }

    public MapArea setEnsureClick(OnClickListener onClickListener){
        ensureButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Clickability and look change together: the blue gradient when enabled, grey when disabled.
     */
    public MapArea setEnsureClickable(boolean isClickable){
        ensureButton.setClickable(isClickable);
        if(isClickable){
            ensureButton.setBackgroundResource(R.drawable.shape_blue_gradient_4);
        }else{
            ensureButton.setBackgroundResource(R.drawable.shape_grey_4);
        }
        return this;
    }

    public MapArea setEnsureText(String ensureText){
        ensureButton.setText(ensureText);
        return this;
    }

    /**
     * Returns void, so it has to be the last call in a chain.
     */
    public void setLocationClick(OnClickListener clickListener){
        locationIcon.setOnClickListener(clickListener);
    }

    public MapArea showAddress(String name, String address){
        item.setAddress(address);
        item.setName(name);
        return this;
    }
}
