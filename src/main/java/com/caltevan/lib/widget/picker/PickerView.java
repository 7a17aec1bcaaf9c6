/*
 * Wraps PickerValueView in a full-screen PopupWindow with a title, a cancel button and a confirm
 * button. A setPickerValue or setPickerThreeValue call loads the data into the inner view, stores
 * the matching result listener and seeds selectedLeft, selectedMiddle and selectedRight from the
 * preset or the map's first entries, because the inner view reports only later scroll changes
 * through onSelected. The setters return this so they can be chained before showDialog, and
 * confirming dismisses the window and passes the mirrored values to the listener.
 */
package com.caltevan.lib.widget.picker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.TextUtil;

import java.util.Map;

/**
 * 一至三级联动的popupwindow选择器
 */
public class PickerView extends PopupWindow implements PickerValueView.onSelectedChangeListener {

    private View contentView;
    private Activity activity;

    private TextView titleView;
    private TextView ensureView;
    private PickerValueView pickerValueView;
    OnPickerOneListener oneListener;
    OnPickerTwoListener twoListener;
    OnPickerThreeListener threeListener;
    /**
     * Mirrors of the inner view's choices, read when confirm is clicked.
     */
    String selectedLeft, selectedMiddle, selectedRight;

    public PickerView(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated with no parent, so the layout's root params are not applied here.
        this.contentView = activity.getLayoutInflater().inflate(R.layout.dialog_lib_pick, null);
        this.setContentView(this.contentView);
        this.activity = activity;
        this.setOutsideTouchable(true);
        bindViews(activity);

        // Lets the popup extend past the screen edges.
        this.setClippingEnabled(false);
    }

    private void bindViews(Context context) {
        pickerValueView = contentView.findViewById(R.id.picker_value_view);
        pickerValueView.setOnSelectedChangeListener(this);
        titleView = contentView.findViewById(R.id.picker_title);
        ImageView cancelView = contentView.findViewById(R.id.picker_cancel);
        ensureView = contentView.findViewById(R.id.picker_ensure);
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
                // Only one listener is called, checked in the order one, two, three; none is ever
                // cleared, so an earlier setter's listener can win over a later one.
                if (oneListener != null) {
                    oneListener.onPicker(selectedLeft);
                } else if (twoListener != null) {
                    twoListener.onPicker(selectedLeft, selectedMiddle);
                } else if (threeListener != null) {
                    threeListener.onPicker(selectedLeft, selectedMiddle, selectedRight);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onSelected(PickerValueView view, String leftValue, String middleValue, String rightValue) {
        selectedLeft = leftValue;
        selectedMiddle = middleValue;
        selectedRight = rightValue;
    }

    public PickerView setPickerThreeValue(Map<String, Map<String, String[]>> map, String values, OnPickerThreeListener threeListener) {
        boolean found = pickerValueView.setValueThreeData(map, values);
        // The split preset is mirrored only when the inner view confirmed all three levels exist;
        // otherwise the first entries in iteration order are used, the same ones the inner view
        // selects by default.
        if (!TextUtil.isEmptyString(values) && values.contains("##") && found) {
            String[] strings = values.split("##");
            selectedLeft = strings[0];
            selectedMiddle = strings[1];
            selectedRight = strings[2];
        } else {
            for (Map.Entry<String, Map<String, String[]>> entry : map.entrySet()) {
                selectedLeft = entry.getKey();
                Map<String, String[]> middleMap = entry.getValue();
                for (Map.Entry<String, String[]> middleEntry : middleMap.entrySet()) {
                    selectedMiddle = middleEntry.getKey();
                    selectedRight = middleEntry.getValue()[0];
                    break;
                }
                break;
            }
        }
        this.threeListener = threeListener;
        return this;
    }


    public PickerView setPickerValue(String[] options, OnPickerOneListener oneListener) {
        pickerValueView.setValueData(options);
        // Mirrors the inner view's first choice.
        selectedLeft = options[0];
        this.oneListener = oneListener;
        return this;
    }

    public PickerView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Toggles: a call while showing dismisses instead of showing again.
     */
    public PickerView showDialog() {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            this.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public PickerView setPickerValue(Map<String, String[]> map, String values, OnPickerTwoListener twoListener) {
        pickerValueView.setValueData(map, values);
        // Unlike the three-level case the preset is not validated; the split strings are mirrored
        // just as the inner view stores them.
        if (!TextUtil.isEmptyString(values) && values.contains("##")) {
            String[] strings = values.split("##");
            selectedLeft = strings[0];
            selectedMiddle = strings[1];
        } else {
            for (Map.Entry<String, String[]> entry : map.entrySet()) {
                selectedLeft = entry.getKey();
                selectedMiddle = entry.getValue()[0];
                break;
            }
        }
        this.twoListener = twoListener;
        return this;
    }

    public PickerView setPickerValue(Map<String, String[]> map, OnPickerTwoListener twoListener) {
        // An empty preset makes the inner view fall back to the first entry, which is mirrored
        // below.
        pickerValueView.setValueData(map, "");
        for (Map.Entry<String, String[]> entry : map.entrySet()) {
            selectedLeft = entry.getKey();
            selectedMiddle = entry.getValue()[0];
            break;
        }
        this.twoListener = twoListener;
        return this;
    }


    public PickerView setPickerThreeValue(Map<String, Map<String, String[]>> map, OnPickerThreeListener threeListener) {
        // Empty preset, so the inner view and the loop below both pick the first left, middle and
        // right entries.
        pickerValueView.setValueThreeData(map, "");
        for (Map.Entry<String, Map<String, String[]>> entry : map.entrySet()) {
            selectedLeft = entry.getKey();
            Map<String, String[]> middleMap = entry.getValue();
            for (Map.Entry<String, String[]> middleEntry : middleMap.entrySet()) {
                selectedMiddle = middleEntry.getKey();
                selectedRight = middleEntry.getValue()[0];
                break;
            }
            break;
        }
        this.threeListener = threeListener;
        return this;
    }

    public interface OnPickerOneListener {
        void onPicker(String value);
    }

    public interface OnPickerTwoListener {
        void onPicker(String left, String middle);
    }

    public interface OnPickerThreeListener {
        void onPicker(String left, String middle, String right);
    }
}
