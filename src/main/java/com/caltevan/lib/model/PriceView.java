/*
 * Drives a bottom price bar: a price label, a pay button, an optional coupon row and a tappable
 * detail area that opens a price breakdown popup. A setDetailList overload must build the popup,
 * and setCanClickDetail(true) must be called, before a detail tap does anything. The popup's
 * dismiss listener resets the expanded flag and the arrow glyph, and it re-enables the detail
 * area, which is disabled while the popup is open.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.PricePopup;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

/**
 * Bottom price bar with a pay button and an expandable price detail popup. Both constructors
 * inflate the layout whose views the setters use.
 */
public class PriceView extends RelativeLayout {
    /**
     * Gate for the detail click handler; while false, taps on the detail area are ignored.
     */
    private boolean canClickDetail = false;
    /**
     * True while the breakdown popup is open; updateIcon reads it to choose between the icon_down
     * and icon_up glyphs.
     */
    private boolean expanded = false;
    private Typeface iconTypeface;
    private TextView priceText;
    private TextView iconText;
    private TextView priceSubmit;
    private TextView couponText;
    private TextView decText;
    private TextView titleText;
    private TextView detailText;
    private LinearLayout detailLayout;
    private LinearLayout couponLayout;
    private RelativeLayout rootLayout;
    /**
     * Set by either setDetailList overload; each call replaces the previous popup. While it is
     * null, detail taps return early.
     */
    private PricePopup popup;

    private OnPriceDetailListener detailListener;


    public interface OnPriceDetailListener{
        void show();
    }

    public PriceView(Context context) {
        this(context, null);
    }

    private void showPopup(Activity activity, List<PriceBean> priceList, String moreTitle){
        popup = new PricePopup(activity, moreTitle).setPriceList(priceList);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup in any way resets the state the click handler toggled, so the
                // next tap opens it again.
                expanded = false;
                updateIcon();
                // Re-enabling waits 30 ms after dismissal, so a touch that lands during dismissal
                // does not reach the detail area at once.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        detailLayout.setEnabled(true);
                    }
                },30);
            }
        });
    }

    public PriceView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // createFromAsset throws if the font asset is missing, so construction depends on it.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf"); //根据路径得到Typeface
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.model_lib_price_view, this, true);

        detailLayout = (LinearLayout) findViewById(R.id.widget_price_detail);

        priceSubmit = (TextView) findViewById(R.id.widget_price_btn);
        priceText = (TextView) findViewById(R.id.widget_price_text);

        iconText = (TextView) findViewById(R.id.widget_price_icon);
        couponLayout = (LinearLayout) findViewById(R.id.widget_price_coupon);
        couponText = (TextView) findViewById(R.id.widget_price_coupon_text);
        decText = (TextView) findViewById(R.id.widget_price_dec);

        rootLayout = (RelativeLayout) findViewById(R.id.widget_price_root);
        titleText = (TextView) findViewById(R.id.widget_price_title);
        detailText = (TextView) findViewById(R.id.widget_price_detail_text);

        // The icon text view shows glyph strings through this icon font rather than plain
        // characters.
        iconText.setTypeface(iconTypeface);
        iconText.setText(getResources().getString(R.string.icon_up ));

        detailLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canClickDetail){
                    if(popup == null){
                        return;
                    }else {
                        if(expanded){
                            popup.dismiss();
                        }else {
                            if(detailListener != null){
                                detailListener.show();
                            }
                            int navigationBar = AppUtil.getNavigationBarHeight(context);
                            // The popup is placed from the window's top-left and shifted up by
                            // this bar's height plus the navigation bar. For a 150 px bar and a 96
                            // px navigation bar, y is -246.
                            popup.showAtLocation(detailLayout, Gravity.TOP| Gravity.START,0, -(getHeight()+ navigationBar));
                            // A disabled layout gets no clicks, so further taps are blocked until
                            // the dismiss listener re-enables it.
                            detailLayout.setEnabled(false);
                        }
                    }
                    expanded = !expanded;
                    updateIcon();
                }
            }
        });

    }

    private void updateIcon(){
        if(expanded){
            iconText.setText(getResources().getString(R.string.icon_down));
        }else {
            iconText.setText(getResources().getString(R.string.icon_up ));
        }
    }
    
    public LinearLayout getDetailView(){
        return detailLayout;
    }

    public TextView getPriceSubmit(){
        return priceSubmit;
    }

    public void setCanClickDetail(boolean canClickDetail) {
        this.canClickDetail = canClickDetail;
    }

    public void setCoupon(String txt){
        // Null or empty text hides the whole coupon row; any other text shows the row with that
        // text.
        if(TextUtil.isEmptyString(txt)){
            couponLayout.setVisibility(GONE);
        }else {
            couponLayout.setVisibility(VISIBLE);
            couponText.setText(txt);
        }
    }
    
    /**
     * The description is made visible on every call, even for an empty string.
     */
    public void setDec(String txt){
        decText.setText(txt);
        decText.setVisibility(VISIBLE);
    }

    public void setDetailList(Activity activity, List<PriceBean> priceList){
        showPopup(activity, priceList,"");
    }
    
    public void setDetailText(String txt){
        detailText.setText(txt);
    }

    public void setOnPriceDetailListener(OnPriceDetailListener listener){
        this.detailListener = listener;
    }
    
    public void setPayButton(String txt){
        priceSubmit.setText(txt);
    }

    /**
     * Switches the bar to its payment-page state: a fixed button label and no detail area.
     */
    public void setPayViewPrice(){
        priceSubmit.setText("确认支付");
        detailLayout.setVisibility(GONE);
    }

    public void setPrice(String price){
        // Adds the currency sign and a space, so "12.5" becomes "￥ 12.5".
        priceText.setText("￥ " + price);
    }

    public void setPriceBackground(int color){
        rootLayout.setBackgroundColor(color);
    }

    public void setPriceTitle(String title){
        titleText.setText(title);
    }

    public void setSubmitOnClick(OnClickListener onClickListener){
        priceSubmit.setOnClickListener(onClickListener);
    }

    public void setDetailList(Activity activity, List<PriceBean> priceList, String moreTitle){
        showPopup(activity, priceList, moreTitle);
    }
}
