/*
 * Shows centered toasts built from custom layouts, holding either plain text or text with an
 * icon-font glyph. Every method shares one static Toast: each call cancels the previous toast
 * before creating and showing a new one, so only the latest message stays on screen.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltevan.lib.R;

public class ToastUtil {

	/**
	 * Holds the most recent toast so the next call can cancel it.
	 */
	private static Toast toast = null;

	/**
	 * 显示短时间的自定义Toast
	 * @param context
	 * @param msg
	 */
	public static void showShortToast(Context context, String msg) {
		// The application context is used because the toast is kept in a static field, which would
		// otherwise hold on to an Activity.
		context = context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, because the Toast itself hosts this view.
		View toastRoot = inflater.inflate(R.layout.toast_text, null);
		TextView toastText = (TextView) toastRoot.findViewById(R.id.custom_toast_text);
		toastText.setText(msg);
		// Cancelling first keeps toasts from piling up when calls come in quick succession.
		if(toast != null){
            toast.cancel();
        }
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastRoot);
		toast.show();
	}

	/**
	 * 显示长时间的自定义Toast
	 * @param context
	 * @param msg
	 */
	public static void showLongToast(Context context, String msg) {
		context = context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastRoot = inflater.inflate(R.layout.toast_text, null);
		TextView toastText = (TextView) toastRoot.findViewById(R.id.custom_toast_text);
		toastText.setText(msg);
		if(toast != null){
            toast.cancel();
        }
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(toastRoot);
		toast.show();
	}

	public static void showShortToast(Context context, int strId) {
		// strId is a string resource id, resolved to text here before delegating.
		showShortToast(context, context.getResources().getString(strId));
	}

	/**
	 * 显示带图标的自定义Toast
	 * @param context
	 * @param msg
	 * @param imageId
	 */
	public static void showImageToast(Context context, String msg,int imageId) {
		context = context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastRoot = inflater.inflate(R.layout.toast_image, null);
		TextView toastText = (TextView) toastRoot.findViewById(R.id.toast_image_text);
		toastText.setText(msg);
		TextView icon = (TextView)toastRoot.findViewById(R.id.toast_image_icon);
		// The icon is a TextView set in an icon font loaded from assets. imageId is a string
		// resource id whose text is the glyph to draw.
		Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
		icon.setTypeface(iconfont);
        icon.setText(imageId);
		if(toast != null){
            toast.cancel();
        }
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(toastRoot);
		toast.show();
	}

    public static void showImageMax(Context context, String msg,int imageId) {
        context = context.getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same flow as showImageToast, but with the toast_image_max layout and its own view ids.
        View toastRoot = inflater.inflate(R.layout.toast_image_max, null);
        TextView toastText = (TextView) toastRoot.findViewById(R.id.toast_im_text);
        toastText.setText(msg);
        TextView icon = (TextView)toastRoot.findViewById(R.id.toast_im_icon);
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        icon.setTypeface(iconfont);
        icon.setText(imageId);
        if(toast != null){
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastRoot);
        toast.show();
    }
}
