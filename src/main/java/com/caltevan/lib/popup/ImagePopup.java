/*
 * Full-screen popup that shows one image, set from a drawable resource or a bitmap. It closes on
 * the close control or a backdrop tap. showPopup toggles the window and, unlike ChoicePopup, sets
 * no animation style.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.caltevan.lib.R;

public class ImagePopup extends PopupWindow {

    private View contentView;
    private ImageView imageView;

    public ImagePopup(Activity activity){
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with the activity's inflater and no parent, so the window supplies the root of
        // the layout.
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_lib_image,null);
        this.setContentView(contentView);
        setOutsideTouchable(true);

        initView();
        // With clipping off, the window may extend past the screen edges.
        setClippingEnabled(false);
    }

    /**
     * Both setImage overloads write the same ImageView, so the last call wins.
     */
    public ImagePopup setImage(int resId){
        imageView.setImageResource(resId);
        return this;
    }

    public ImagePopup setImage(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * A call while the window is showing dismisses it instead of showing it again.
     */
    public ImagePopup showPopup(){
        if (isShowing()){
            dismiss();
        }else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    private void initView(){
        imageView = contentView.findViewById(R.id.popup_image_icon);
        contentView.findViewById(R.id.popup_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.popup_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }

}
