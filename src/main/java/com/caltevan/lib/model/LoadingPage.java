/*
 * Shows a full-page loading dialog with no text and no dimming, inflated once in the constructor.
 * Like the text variant, it swallows the back key. showLoading and dismissLoading check the stored
 * activity and the showing state before changing the dialog, so both can be called more than once.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.caltevan.lib.R;

public class LoadingPage extends Dialog {
    private Activity activity;

    public LoadingPage(Activity context) {
        super(context, R.style.dialog);
        // Dim amount 0 keeps the content behind the page undimmed.
        getWindow().setDimAmount((float)0);
        activity = context;
        this.setCanceledOnTouchOutside(true);
        initView(context);
    }
    
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View mView = layoutInflater.inflate(R.layout.dialog_lib_bg_loading, null);
        setContentView(mView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ){//规定不可取消显示
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses the page if it is showing, also while the activity is finishing.
     */
    public void dismissLoading(){
        if(activity != null && this.isShowing()){
            this.dismiss();
        }
    }
    
    /**
     * Re-showing an already visible page first dismisses it; nothing happens while the activity is
     * finishing.
     */
    public void showLoading(){
        if(activity != null && !activity.isFinishing()){
            if(this.isShowing()){
                this.dismiss();
            }
            this.show();
        }

    }
}
