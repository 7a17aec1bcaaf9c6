/*
 * Shows a small loading dialog with a text label and no dimming behind it, built from a layout in
 * the constructor. The back key is swallowed, so callers close it through dismissLoading, which
 * acts only while it is showing. showLoading shows it only while the owning activity is not
 * finishing.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caltevan.lib.R;

public class LoadingDialog extends Dialog {
    private TextView loadText;
    private Activity activity;
    
    public LoadingDialog(Activity context) {
        super(context, R.style.dialog);
        // A dim amount of 0 leaves the screen behind the dialog fully visible.
        getWindow().setDimAmount((float)0);
        activity = context;
        this.setCanceledOnTouchOutside(true);
        initView(context);
    }
    
    private void initView(Activity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View mView = layoutInflater.inflate(R.layout.dialog_lib_loading, null);
        loadText = (TextView) mView.findViewById(R.id.web_load_text);
        setContentView(mView);
    }


    public void dismissLoading(){
        if(this.isShowing()){
            this.dismiss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ){//规定不可取消显示
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * loadText is found in the constructor's initView, so this works as soon as the dialog exists.
     */
    public void setText(String text){
        loadText.setText(text);
    }
    
    /**
     * A showing dialog is dismissed and shown again, so repeated calls are allowed; a finishing
     * activity is skipped.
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
