/*
 * Full-screen loading overlay inflated with the activity's inflater. showLoading dismisses any
 * current display and shows the window again at the top. It sets no click handlers of its own.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltevan.lib.R;

public class LoadingTextPopup extends PopupWindow {

    private View contentView;

    public LoadingTextPopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_loading_text,null);
        setContentView(contentView);
        setOutsideTouchable(true);

        initView();

        // Clipping stays on, which keeps the window inside the screen.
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
