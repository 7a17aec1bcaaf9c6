/*
 * Builds a map-page notice strip by inflating one layout into this LinearLayout and keeping
 * references to its location icon, notice container, notice text, leading icon, brand label and
 * trailing next glyph. Both constructors run initView first, so every setter and getter can rely
 * on those references. Callers then change text, colours, visibility and click handlers. isBrand
 * reads its answer back from the brand label's visibility rather than from a separate flag.
 */
package com.caltevan.lib.model.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.ShadowLayout;

/**  地图页通知 **/
public class NoticeView extends LinearLayout {

    /**
     * Kept so setIconGone can resolve a colour resource after construction.
     */
    private Context context;
    private LocationIcon locationIcon;
    private ShadowLayout noticeLayout;
    private TextView noticeText;
    private TextView brandText;
    private TextView nextIcon;
    private ImageView noticeIcon;

    public NoticeView(Context context){
        super(context);
        initView(context);
    }

    public NoticeView(Context context, AttributeSet attrs){
        super(context,attrs);
        initView(context);
    }

    public ImageView getNoticeImageView(){
        return noticeIcon;
    }

    public TextView getNoticeTextView(){
        return noticeText;
    }

    /**
     * Until setBrandVisible runs, the answer comes from the visibility that the inflated layout
     * gave the brand label.
     */
    public boolean isBrand(){
       return brandText.getVisibility() == View.VISIBLE;
    }

    /**
     * Of the methods here, only this one changes the brand label, and nothing hides it again, so
     * isBrand stays true afterwards.
     */
    public void setBrandVisible(){
        brandText.setVisibility(VISIBLE);
        nextIcon.setVisibility(GONE);
    }

    public void setIconGone(){
        noticeIcon.setVisibility(GONE);
        noticeText.setTextColor(ContextCompat.getColor(context,R.color.orange_3));
        nextIcon.setVisibility(GONE);
    }

    public void setNoticeText(String text){
        noticeText.setText(text);
    }

    /**
     * color is a resolved colour int, not a resource id, because it goes straight to setTextColor.
     */
    public void setNoticeText(String text, int color){
        noticeText.setText(text);
        noticeText.setTextColor(color);
    }

    public void setLocationClick(OnClickListener onClickListener){
        locationIcon.setOnClickListener(onClickListener);
    }

    public void setLocationVisibility(int visibility){
        locationIcon.setVisibility(visibility);
    }

    public void setNoticeClick(OnClickListener onClickListener){
        noticeText.setOnClickListener(onClickListener);
    }

    public void setNoticeVisibility(int visibility){
        noticeLayout.setVisibility(visibility);
    }

    @SuppressLint("SetTextI18n")
    private void initView(Context context){
        this.context = context;
        // createFromAsset throws if this font file is missing from the assets.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.model_lib_map_noice,this,true);
        locationIcon = findViewById(R.id.map_main_location);
        noticeLayout = findViewById(R.id.map_notice_layout);
        noticeText = findViewById(R.id.map_notice_text);
        noticeIcon = findViewById(R.id.map_notice_icon);
        nextIcon = findViewById(R.id.map_notice_next);
        brandText = findViewById(R.id.map_notice_brand);

        // The next glyph is a character of the icon font, so the typeface must be set before the
        // string resource can draw as an icon.
        nextIcon.setTypeface(iconfont);
        nextIcon.setText(getResources().getText(R.string.icon_next));
    }

}
