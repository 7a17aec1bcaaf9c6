/*
 * Provides a title bar with a title, a back button, an optional menu icon or menu text, and an
 * optional message view, configured from tv_* attributes. init inflates the layout, caches the
 * children, applies the attributes and wires click handlers. The handlers read the listener fields
 * at click time, so listeners may be set any time after construction. Back clicks go to
 * OnBackListener, or finish the hosting Activity when none is set. Menu icon and menu text clicks
 * both go to OnMenuListener.
 */
package com.caltevan.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.StatusBarUtils;

public class TitleView extends FrameLayout {

    private TextView titleText,menuText;

    private ImageView backView,menuView;

    private FrameLayout titleLayout;

    private MessageView messageView;

    public OnBackListener onBackListener;

    public OnMenuListener onMenuListener;

    public TitleView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(final Context context, AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(R.layout.widget_lib_title, this, true);
        this.titleText = (TextView) findViewById(R.id.title_text);
        backView = (ImageView) findViewById(R.id.title_back);
        menuView = (ImageView) findViewById(R.id.title_menu);
        menuText = (TextView) findViewById(R.id.title_menu_text);
        titleLayout = (FrameLayout)findViewById(R.id.title_layout);
        messageView = (MessageView)findViewById(R.id.title_message);

        TypedArray arr = context.obtainStyledAttributes(attributeSet,R.styleable.TitleView,0,0);
        String title = arr.getString(R.styleable.TitleView_tv_title);
        int backIcon = arr.getResourceId(R.styleable.TitleView_tv_back,0);
        int menuId = arr.getResourceId(R.styleable.TitleView_tv_menu,0);
        // Title color and background are resource ids and apply only when given.
        int color = arr.getResourceId(R.styleable.TitleView_tv_title_color,0);
        int bgColor = arr.getResourceId(R.styleable.TitleView_tv_bg,0);
        boolean isMessage = arr.getBoolean(R.styleable.TitleView_tv_message,false);
        boolean isBold = arr.getBoolean(R.styleable.TitleView_tv_bold, false);
        titleText.setText(title);

        // False keeps the message view at the layout's visibility.
        if(isMessage){
            messageView.setVisibility(View.VISIBLE);
        }
        if(isBold)
            titleText.getPaint().setFakeBoldText(true);
        if(color > 0)
            titleText.setTextColor(ContextCompat.getColor(context,color));
        // The menu icon and its click handler are set up only when tv_menu is given; setMenuText
        // adds the text alternative at runtime.
        if(menuId > 0){
            menuView.setVisibility(VISIBLE);
            menuView.setImageResource(menuId);
            menuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onMenuListener != null)
                        onMenuListener.onMenu();
                }
            });
        }

        if(backIcon > 0){
            backView.setImageResource(backIcon);
        }

        if(bgColor > 0){
            titleLayout.setBackgroundResource(bgColor);
        }

        // Attached unconditionally. Without a listener, the cast requires the view's context to be
        // an Activity, otherwise the click throws ClassCastException.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onBackListener != null)
                    onBackListener.onBack();
                else
                    ((Activity)context).finish();
            }
        });
        arr.recycle();
    }

    public ImageView getBackView(){
        return backView;
    }

    /**
     * color is a color resource id, unlike setTitleTextColor, which takes a resolved color int.
     * Each call replaces the text's click handler.
     */
    public void setMenuText(String content,int color){
        menuText.setVisibility(VISIBLE);
        menuText.setText(content);
        menuText.setTextColor(ContextCompat.getColor(getContext(),color));

        menuText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onMenuListener != null)
                    onMenuListener.onMenu();
            }
        });
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    public void setStatusBar(Activity context){
        StatusBarUtils.initStatusBar(context,titleLayout);
    }

    public void setTitle(String content){
        titleText.setText(content);
    }

    /**
     * Takes a drawable or color resource id applied with setBackgroundResource; the
     * GradientDrawable overload sets a drawable object instead.
     */
    public void setTitleBackground(int color){
        titleLayout.setBackgroundResource(color);
    }

    public void setTitleTextColor(int color){
        titleText.setTextColor(color);
    }

    public interface OnBackListener{
        void onBack();
    }

    public interface OnMenuListener{
        void onMenu();
    }

    public TitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public void setTitleBackground(GradientDrawable gradientDrawable){
        titleLayout.setBackground(gradientDrawable);
    }
}
