/*
 * Full-screen popup with an image, a message and one action button. Its chainable setters fill the
 * views before showPopup toggles the window. The class is its own click listener for the close
 * control, the button and the backdrop. The button dismisses the window and then calls onEnsure;
 * the other two only dismiss.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;

public class ImageTextPopup extends PopupWindow implements View.OnClickListener{

    private View contentView;
    private ImageView imageView;
    private TextView textView;
    private TextView buttonView;

    /**
     * Fired only by the action button, not by close or backdrop taps.
     */
    public interface OnPopupListener{
        void onEnsure();
    }

    private OnPopupListener popupListener;

    public ImageTextPopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_image_text,null);
        this.setContentView(contentView);
        setOutsideTouchable(true);

        initView();

        setClippingEnabled(false);
    }

    public ImageTextPopup setImage(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public ImageTextPopup setText(String text){
        textView.setText(text);
        return this;
    }

    public ImageTextPopup setButton(String  text){
        buttonView.setText(text);
        return this;
    }

    public ImageTextPopup setOnPopupListener(OnPopupListener popupListener){
        this.popupListener = popupListener;
        return this;
    }

    public ImageTextPopup showPopup(){
        if (isShowing()){
            dismiss();
        }else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    private void initView(){
        imageView = contentView.findViewById(R.id.popup_it_image);
        textView = contentView.findViewById(R.id.popup_it_text);
        buttonView = contentView.findViewById(R.id.popup_it_button);

        contentView.findViewById(R.id.popup_it_close).setOnClickListener(this);
        // Same id as buttonView, so this is the button looked up above.
        contentView.findViewById(R.id.popup_it_button).setOnClickListener(this);
        contentView.findViewById(R.id.popup_it_layout).setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id and ignores any other id. Because dismiss comes first,
     * the window is already being closed when onEnsure runs. With a null listener, the button just
     * closes the window.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.popup_it_layout || id == R.id.popup_it_close){
            dismiss();
        }else if (id == R.id.popup_it_button){
            dismiss();
            if (popupListener != null){
                popupListener.onEnsure();
            }
        }
    }
}
