/*
 * A tab item made of an icon view and a text label. The icon view draws its text with an icon font
 * loaded from assets, and can also show a drawable or a downloaded bitmap as its background. It is
 * set up either from XML attributes or in code through initTabData, which stores a bean's chosen
 * and normal resources, URLs and colors; setChoiceImage then switches between those two sets.
 * setChoiceIcon is a separate path that colors both views with fixed colors and ignores the stored
 * values.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabMainBean;
import com.caltevan.lib.util.TextUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TabView extends FrameLayout {

    private TextView textView,iconView;
    private Typeface typeface;

    int colorChoice,colorNormal;
    int iconChoiceRes, iconNormalRes;
    String iconChoiceUrl, iconNormalUrl;

    private Context context;

    // Picasso holds targets weakly; keep the pending one reachable until it is delivered.
    private Target iconTarget;

    /**
     * Code-created instance: with null attributes, the XML text and icon block in initView is
     * skipped.
     */
    public TabView(Context context) {
        super(context);
        initView(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {

        this.context = context;

        // The font is loaded for every instance and applied to the icon view, so any icon text
        // from tv_icon or setIcon is drawn with it.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_tab_view,this,true);

        iconView = findViewById(R.id.widget_tab_icon);
        iconView.setTypeface(typeface);

        textView = findViewById(R.id.widget_tab_text);

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.TabView,0,0);
            /*text*/
            String text = typedArray.getString(R.styleable.TabView_tv_text);
            textView.setText(text);

            /*icon*/
            String icon = typedArray.getString(R.styleable.TabView_tv_icon);
            iconView.setText(icon);
            typedArray.recycle();
        }
    }

    public TabView setText(String text) {
        this.textView.setText(text);
        return this;
    }

    /**
     * Colors the label and icon text with fixed resource colors only; backgrounds and the bean's
     * colors are not touched.
     */
    public void setChoiceIcon(boolean choice){
        if(choice){
            textView.setTextColor(ContextCompat.getColor(context,R.color.blue_4));
            iconView.setTextColor(ContextCompat.getColor(context,R.color.blue_4));
        }else {
            textView.setTextColor(ContextCompat.getColor(context,R.color.white));
            iconView.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
    }

    /**
     * A non-empty URL wins over the resource. The bitmap arrives asynchronously and becomes the
     * icon background, and if loading fails the resource is used instead. The label color changes
     * at once, before any image arrives, and is applied as a color value, not a resource id, so
     * the bean must supply resolved colors.
     */
    public void setChoiceImage(boolean choice) {
        if (choice) {

            if (!TextUtil.isEmptyString(iconChoiceUrl)) {
                Picasso.with(context)
                        .load(iconChoiceUrl)
                        .into(iconTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                iconView. setBackground(drawable);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                iconView.setBackgroundResource(iconChoiceRes);
                            }
                        });
            } else {
                // A resource id of 0 removes the background, leaving only the icon text, if any.
                iconView.setBackgroundResource(iconChoiceRes);
            }
            textView.setTextColor(colorChoice);
        } else {
            if (!TextUtil.isEmptyString(iconNormalUrl)) {
                Picasso.with(context)
                        .load(iconNormalUrl)
                        .into(iconTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                iconView. setBackground(drawable);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                iconView.setBackgroundResource(iconNormalRes);
                            }
                        });
            } else {
                iconView.setBackgroundResource(iconNormalRes);
            }
            textView.setTextColor(colorNormal);
        }
    }

    /**
     * code is a string resource id; its text is drawn with the icon font set in initView.
     */
    public void setIcon(int code){
        iconView.setText(getResources().getText(code));
    }

    /**
     * Every field must be set before setChoiceImage, which reads them; the bean's choice flag
     * decides whether the tab starts in its chosen or its normal look.
     */
    public void initTabData(TabMainBean bean) {

        textView.setText(bean.getName());

        iconChoiceRes = bean.getIconChoice();
        iconNormalRes = bean.getIconNormal();

        colorChoice = bean.getColorChoice();
        colorNormal = bean.getColorNormal();

        iconChoiceUrl = bean.getIconChoiceUrl();
        iconNormalUrl = bean.getIconNormalUrl();

        setChoiceImage(bean.isChoice());

    }
}
