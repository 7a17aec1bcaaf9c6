/*
 * Wraps PickerValueView in a bottom-aligned, full-width dialog with a title, a cancel button and a
 * confirm button. The setPickerValue and setPickerThreeValue builders load data into the picker,
 * seed the cached results with what the wheels start on and store a result listener. onSelected
 * then keeps those results in step with each user selection. Pressing confirm closes the dialog
 * and hands the cached results to one listener. Builders return this, so calls can be chained
 * before showDialog.
 */
package com.caltevan.driver.view.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.driver.R;
import com.caltevan.driver.util.Log.LogF;
import com.caltevan.lib.util.TextUtil;

import java.util.Map;
import java.util.Objects;

/**
 * Describe: 选择器容器View
 */
public class PickerView extends Dialog implements PickerValueView.onSelectedChangeListener {

    private PickerValueView pickerValueView;
    private TextView titleView,ensureView;

    public PickerView(Context context) {
        super(context, R.style.PickerDialogStyle);
        // The window is given a transparent background so it adds none of its own behind the
        // layout, and touching outside the dialog cancels it.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        initContent(context);
    }

    private void initContent(Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_lib_pick,null);
        pickerValueView = contentView.findViewById(R.id.picker_value_view);
        pickerValueView.setOnSelectedChangeListener(this);
        titleView = contentView.findViewById(R.id.picker_title);
        ImageView cancelView = contentView.findViewById(R.id.picker_cancel);
        ensureView = contentView.findViewById(R.id.picker_ensure);
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()){
                    cancel();
                }
                // Listeners are checked in the order one, two, three, and only the first non-null
                // one is called. Setting one listener does not clear another, so an earlier
                // one-column listener would win over a later three-column one.
                if (null!=oneListener){
                    oneListener.onPicker(leftResult);
                    return;
                }
                if (null!=twoListener){
                    twoListener.onPicker(leftResult,middleResult);
                    return;
                }
                if (null!=threeListener){
                    threeListener.onPicker(leftResult,middleResult,rightResult);
                    return;
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()){
                    cancel();
                }
            }
        });
        setContentView(contentView);
        // Reads the layout params the view received from setContentView and widens them to the
        // display width. With the window gravity set to BOTTOM, the picker appears along the
        // bottom edge.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
    }

    /**
     * Latest values to hand to the listener. onSelected only fires on user changes, so each
     * builder seeds these with the values the wheels start on.
     */
    String leftResult,middleResult,rightResult;

    /**
     * Caches the values from PickerValueView for the confirm button; nothing is delivered until
     * confirm is pressed.
     */
    @Override
    public void onSelected(PickerValueView pickerValueView, String leftValue, String middleValue,String rightValue) {
        leftResult = leftValue;
        middleResult = middleValue;
        rightResult = rightValue;
    }

    public interface OnPickerOneListener{
        void onPicker(String result);
    }
    public interface OnPickerTwoListener{
        void onPicker(String first,String second);
    }
    public interface OnPickerThreeListener{
        void onPicker(String first, String second, String third);
    }

    OnPickerOneListener oneListener;
    OnPickerTwoListener twoListener;
    OnPickerThreeListener threeListener;

    /**
     * values must not be empty, because its first entry is both the shown value and the seeded
     * result.
     */
    public PickerView setPickerValue(String[] values,OnPickerOneListener listener){
        pickerValueView.setValueData(values);
        leftResult = values[0];
        oneListener = listener;
        return this;
    }

    /**
     * Seeds the results with the first key and its first option, matching what PickerValueView
     * opens on when given no default.
     */
    public PickerView setPickerValue(Map<String,String[]> valueMap,OnPickerTwoListener listener){
        pickerValueView.setValueData(valueMap,"");
        for (Map.Entry<String, String[]> entry: valueMap.entrySet()) {
            leftResult = entry.getKey();
            middleResult = entry.getValue()[0];
            break;
        }
        twoListener = listener;
        return this;
    }

    public PickerView setPickerValue(Map<String,String[]> valueMap,String defaultValue,OnPickerTwoListener listener){
        pickerValueView.setValueData(valueMap,defaultValue);
        // With a "left##middle" default the results are its parts, just as PickerValueView shows
        // them without checking. Otherwise they are the first key and its first option.
        if (TextUtil.isEmptyString(defaultValue) || !defaultValue.contains("##")){
            for (Map.Entry<String, String[]> entry: valueMap.entrySet()) {
                leftResult = entry.getKey();
                middleResult = entry.getValue()[0];
                break;
            }
        }
        else {
            String[] values = defaultValue.split("##");
            leftResult = values[0];
            middleResult = values[1];
        }
        twoListener = listener;
        return this;
    }

    /**
     * Passes an empty default so the wheels open on the first entries, and seeds the results with
     * the first left key, its first middle key and that key's first right option.
     */
    public PickerView setPickerThreeValue(Map<String,Map<String,String[]>> valueMap,OnPickerThreeListener listener){
        pickerValueView.setValueThreeData(valueMap,"");
        for (Map.Entry<String, Map<String, String[]>> leftEntry : valueMap.entrySet()){
            leftResult = leftEntry.getKey();
            for (Map.Entry<String,String[]> entry: leftEntry.getValue().entrySet()) {
                middleResult = entry.getKey();
                rightResult = entry.getValue()[0];
                break;
            }
            break;
        }
        threeListener = listener;
        return this;
    }

    public PickerView setPickerThreeValue(Map<String,Map<String,String[]>> valueMap,String defaultValue,OnPickerThreeListener listener){
        boolean isKeep = pickerValueView.setValueThreeData(valueMap,defaultValue);
        // Falls back to the first entries when there is no usable default, or when
        // setValueThreeData reports a part missing from valueMap (e.g. "A##y##1" when "A" has no
        // "y"). This keeps the results equal to what the wheels show.
        if (TextUtil.isEmptyString(defaultValue) || !defaultValue.contains("##") || !isKeep){
            for (Map.Entry<String, Map<String, String[]>> leftEntry : valueMap.entrySet()){
                leftResult = leftEntry.getKey();
                for (Map.Entry<String,String[]> entry: leftEntry.getValue().entrySet()) {
                    middleResult = entry.getKey();
                    rightResult = entry.getValue()[0];
                    break;
                }
                break;
            }
        }
        else {
            LogF.e("setPickerThreeValue",defaultValue);
            String[] values = defaultValue.split("##");
            leftResult = values[0];
            middleResult = values[1];
            rightResult = values[2];
        }
        threeListener = listener;
        return this;
    }


    public PickerView setTitle(String title){
        titleView.setText(title);
        return this;
    }

    /**
     * Cancels a dialog already on screen before showing it again.
     */
    public PickerView showDialog(){
        if (isShowing()){
            cancel();
        }
        show();
        return this;
    }

}
