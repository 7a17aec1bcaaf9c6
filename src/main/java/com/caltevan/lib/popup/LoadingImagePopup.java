/*
 * Full-screen loading overlay. showLoading always shows the window, dismissing it first if it is
 * already up, so repeated calls show it again rather than toggle it. It sets no click handlers of
 * its own, so closing it is left to dismiss calls.
 */
package com.caltevan.lib.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltevan.lib.R;

public class LoadingImagePopup extends PopupWindow {

    private View contentView;

    public LoadingImagePopup(Context context){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_loading_image,null);
        setContentView(contentView);
        setOutsideTouchable(true);

        initView();

        this.setClippingEnabled(true);
    }

    public void showLoading(){
        if (isShowing()){
            dismiss();
        }
        showAtLocation(contentView, Gravity.TOP, 0, 0);
    }

    private void initView(){

    }

}
