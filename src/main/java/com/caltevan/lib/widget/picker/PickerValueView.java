/*
 * Lays out up to three MyNumberPicker columns side by side and links them into a one-, two- or
 * three-level cascading selector. A setValue method stores the column data, sets mode and the
 * selected values, then calls updateDisplay, which shows the needed columns and fills each one
 * through populatePicker. Each column's picker values run from 1 to N, so value v shows item v-1.
 * User scrolls arrive in onValueChange, which records the new choice, refills the columns to its
 * right from linkMap or threeMap, and reports all three values to the listener. The pending fields
 * hold a preset choice while posted smooth scrolls carry the columns to it.
 */
package com.caltevan.lib.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class PickerValueView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private MyNumberPicker leftPicker, middlePicker, rightPicker;
    private String[] leftValues, middleValues, rightValues;
    /**
     * Current choice per column; these are what the listener receives.
     */
    private String selectedLeft, selectedMiddle, selectedRight;
    // 有待选中的值，不为空表示未选中
    private String pendingLeft, pendingMiddle, pendingRight;

    private Context context;
    /**
     * Number of visible columns; updateDisplay treats any value other than 1 or 2 as three.
     */
    private int mode = 1;
    private onSelectedChangeListener changeListener;

    /**
     * Two-level data: each left item maps to its middle items.
     */
    public Map<String, String[]> linkMap = new HashMap<>();
    /**
     * Three-level data: left item to middle item to right items.
     */
    public Map<String, Map<String, String[]>> threeMap = new HashMap<>();

    public PickerValueView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // One params object with width 0 and weight 1 is shared by all pickers, so the visible
        // ones split the row equally and GONE ones take no space.
        LayoutParams pickerParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        LinearLayout pickerLayout = new LinearLayout(context);
        pickerLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pickerLayout.setOrientation(HORIZONTAL);
        pickerLayout.setGravity(Gravity.CENTER);

        leftPicker = new MyNumberPicker(context);
        middlePicker = new MyNumberPicker(context);
        rightPicker = new MyNumberPicker(context);
        MyNumberPicker[] pickers = {leftPicker, middlePicker, rightPicker};

        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setLayoutParams(pickerParams);
            // Blocks focus for every child view inside the picker.
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // All three pickers share this listener; onValueChange tells them apart by identity.
            pickers[i].setOnValueChangedListener(this);
        }

        pickerLayout.addView(leftPicker);
        pickerLayout.addView(middlePicker);
        pickerLayout.addView(rightPicker);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        this.addView(pickerLayout);
    }

    /**
     * Columns with a null or empty array are left unfilled; the 0..N-1 range set here is replaced
     * by populatePicker with 1..N.
     */
    private void updateDisplay() {
        if (mode == 1) {
            middlePicker.setVisibility(GONE);
            rightPicker.setVisibility(GONE);
        } else if (mode == 2) {
            middlePicker.setVisibility(VISIBLE);
            rightPicker.setVisibility(GONE);
        } else {
            middlePicker.setVisibility(VISIBLE);
            rightPicker.setVisibility(VISIBLE);
        }
        if (leftValues != null && leftValues.length != 0) {
            leftPicker.setMinValue(0);
            leftPicker.setMaxValue(leftValues.length - 1);
            populatePicker(0);
        }
        if (mode == 2 || mode == 3) {
            if (middleValues != null && middleValues.length != 0) {
                middlePicker.setMinValue(0);
                middlePicker.setMaxValue(middleValues.length - 1);
                populatePicker(1);
            }
        }
        if (mode == 3) {
            if (rightValues != null && rightValues.length != 0) {
                rightPicker.setMinValue(0);
                rightPicker.setMaxValue(rightValues.length - 1);
                populatePicker(2);
            }
        }
    }
    /**
     * These run via post, after populatePicker has set the new range and displayed values.
     */
    private void scrollLeftToDefault() {
        leftPicker.smoothScrollToPosition(getDefaultLeftIndex());
    }
    private void scrollMiddleToDefault() {
        middlePicker.smoothScrollToPosition(getDefaultMiddleIndex());
    }
    private void scrollRightToDefault() {
        rightPicker.smoothScrollToPosition(getDefaultRightIndex());
    }
    /**
     * Returns the 1-based picker value of selectedLeft, or 0 when it is absent, which lies below
     * every picker's minimum; e.g. {"A","B","C"} with "C" selected gives 3.
     */
    private int getDefaultLeftIndex() {
        for (int i = 0; i < leftValues.length; i++) {
            if (leftValues[i].equals(selectedLeft)) {
                return i + 1;
            }
        }
        return 0;
    }

    private int getDefaultMiddleIndex() {
        for (int i = 0; i < middleValues.length; i++) {
            if (middleValues[i].equals(selectedMiddle)) {
                return i + 1;
            }
        }
        return 0;
    }

    private int getDefaultRightIndex() {
        for (int i = 0; i < rightValues.length; i++) {
            if (rightValues[i].equals(selectedRight)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * index 0 fills the left column, 1 the middle, any other value the right.
     */
    private void populatePicker(int index) {
        NumberPicker picker;
        String[] items;
        if (index == 0) {
            picker = leftPicker;
            // items is a copy of the column array handed to the picker.
            items = new String[leftValues.length];
            for (int i = 0; i < leftValues.length; i++) {
                items[i] = leftValues[i];
            }
            // Together with setMinValue(1) below this gives the range 1..N, so value v shows
            // items[v-1].
            picker.setMaxValue(leftValues.length);
            // A pending value equal to the first item already shows at value 1, so it is cleared
            // with no scroll; otherwise a scroll to it is posted.
            if (pendingLeft == null || pendingLeft.equals(leftValues[0])) {
                pendingLeft = null;
            }
            if (pendingLeft != null) {
                leftPicker.post(() -> scrollLeftToDefault());
            }
        } else if (index == 1) {
            // Middle items are rebuilt from selectedLeft, so it must be set before this call;
            // threeMap is checked second, so its keys win when both maps hold data.
            if (linkMap.size() > 0) {
                middleValues = linkMap.get(selectedLeft);
            }
            if (threeMap.size() > 0) {
                Map<String, String[]> map = threeMap.get(selectedLeft);
                if (map != null) {
                    // Keys follow threeMap's iteration order, the same order setValueThreeData
                    // uses for its defaults.
                    String[] keys = new String[map.size()];
                    int postion = 0;
                    for (Map.Entry<String, String[]> entry : map.entrySet()) {
                        keys[postion] = entry.getKey();
                        postion++;
                    }
                    middleValues = keys;
                }
            }
            picker = middlePicker;
            items = new String[middleValues.length];
            for (int i = 0; i < middleValues.length; i++) {
                items[i] = middleValues[i];
            }
            picker.setMaxValue(middleValues.length);
            if (pendingMiddle == null || pendingMiddle.equals(middleValues[0])) {
                pendingMiddle = null;
            }
            if (pendingMiddle != null) {
                middlePicker.post(() -> scrollMiddleToDefault());
            } else {
                // With no preset the choice resets to the first item, matching value 1.
                selectedMiddle = middleValues[0];
            }
        } else {
            if (threeMap.size() > 0) {
                // Looks up by selectedMiddle, so populatePicker(1) must run first to refresh it,
                // as onValueChange does in mode 3.
                rightValues = threeMap.get(selectedLeft).get(selectedMiddle);
            }
            picker = rightPicker;
            items = new String[rightValues.length];
            for (int i = 0; i < rightValues.length; i++) {
                items[i] = rightValues[i];
            }
            picker.setMaxValue(rightValues.length);
            if (pendingRight == null || pendingRight.equals(rightValues[0])) {
                pendingRight = null;
            }
            if (pendingRight != null) {
                rightPicker.post(() -> scrollRightToDefault());
            } else {
                selectedRight = rightValues[0];
            }
        }
        picker.setMinValue(1);
        // Value 1 selects the first item; items holds exactly N entries, one per value in 1..N.
        picker.setValue(1);
        picker.setDisplayedValues(items);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.postInvalidate();
    }


    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // While any preset is pending, a change only clears that column's pending value once its
        // picker reaches the default index; selections are not updated and the listener is not
        // called.
        if (pendingLeft != null || pendingMiddle != null || pendingRight != null) {
            // Any picker other than middle or right is treated as the left one.
            int pickerId = 0;
            if (picker == middlePicker) {
                pickerId = 1;
            } else if (picker == rightPicker) {
                pickerId = 2;
            }
            if (pickerId == 0 && getDefaultLeftIndex() == newVal) {
                pendingLeft = null;
            } else if (pickerId == 1 && getDefaultMiddleIndex() == newVal) {
                pendingMiddle = null;
            } else if (pickerId == 2 && getDefaultRightIndex() == newVal) {
                pendingRight = null;
            }
        } else {
            //如果拨动超出，则手动修改放在区间内
            int value = oldVal >= newVal ? newVal - 1 : oldVal;
            // value is the zero-based item index: for a one-step move both branches give newVal -
            // 1, e.g. 2 to 3 gives oldVal 2, and 3 to 2 gives 1.
            if (picker == leftPicker) {
                selectedLeft = leftValues[value];
                //如果模式为2级，改变左侧后更新二级数据
                if (mode == 2) {
                    populatePicker(1);
                } else if (mode == 3) {
                    populatePicker(1);
                    populatePicker(2);
                }
            } else if (picker == middlePicker) {
                // In mode 2 a middle change needs no refill.
                selectedMiddle = middleValues[value];
                //如果模式为3级，改变中间后更新三级数据
                if (mode == 3) {
                    populatePicker(2);
                }
            } else if (picker == rightPicker) {
                selectedRight = rightValues[value];
            }
            if (changeListener != null) {
                // In mode 1 the middle and right values keep whatever they last held.
                changeListener.onSelected(this, selectedLeft, selectedMiddle, selectedRight);
            }
        }
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * One-level data; linkMap and threeMap are left as they were, and options[0] becomes the first
     * choice.
     */
    public void setValueData(String[] options) {
        mode = 1;
        leftValues = options;
        selectedLeft = options[0];
        updateDisplay();
    }

    /**
     * values is a preset in the form "left##middle##right"; the result is true only when the left
     * key exists, the middle key exists under it and the right item is in that array.
     */
    public boolean setValueThreeData(Map<String, Map<String, String[]>> map, String values) {
        boolean isLeft = false, isMiddle = false, isRight = false;
        if (!TextUtil.isEmptyString(values) && values.contains("##")) {
            String[] strings = values.split("##");
            pendingLeft = strings[0];
            pendingMiddle = strings[1];
            pendingRight = strings[2];
            isLeft = map.containsKey(pendingLeft);
            isMiddle = map.get(pendingLeft) == null ? false : map.get(pendingLeft).containsKey(pendingMiddle);
            String[] right = map.get(pendingLeft) == null ? null : map.get(pendingLeft).get(pendingMiddle);
            if (right != null) {
                for (int i = 0; i < right.length; i++) {
                    if (right[i].equals(pendingRight)) {
                        isRight = true;
                        break;
                    }
                }
            }
        }
        // Defaults come from the first entries in the map's iteration order.
        threeMap = map;
        mode = 3;
        int pos = 0;
        String[] leftArray = new String[map.size()];
        String[] middleArray = new String[]{};
        for (Map.Entry<String, Map<String, String[]>> entry : map.entrySet()) {
            if (pos == 0) {
                selectedLeft = entry.getKey();
            }
            leftArray[pos] = entry.getKey();
            pos++;
        }
        if (leftArray.length > 0) {
            Map<String, String[]> middleMap = threeMap.get(leftArray[0]);
            middleArray = new String[middleMap.size()];
            pos = 0;
            for (Map.Entry<String, String[]> entry : middleMap.entrySet()) {
                if (pos == 0) {
                    selectedMiddle = entry.getKey();
                    selectedRight = entry.getValue()[0];
                }
                middleArray[pos] = entry.getKey();
                pos++;
            }
        }
        leftValues = leftArray;
        middleValues = middleArray;
        // These arrays are only a starting point; updateDisplay rebuilds middle and right from
        // selectedLeft and selectedMiddle through populatePicker.
        rightValues = threeMap.get(leftArray[0]).get(middleArray[0]);
        // An unmatched preset clears every pending value, so no scroll is posted and the first
        // entries stay selected.
        if (isLeft && isMiddle && isRight) {
            selectedLeft = pendingLeft;
            selectedMiddle = pendingMiddle;
            selectedRight = pendingRight;
        } else {
            pendingLeft = pendingMiddle = pendingRight = null;
        }
        updateDisplay();
        return isLeft && isMiddle && isRight;
    }

    /**
     * Two-level data with an optional "left##middle" preset; the preset is not checked against the
     * map and becomes both the selection and the pending value.
     */
    public void setValueData(Map<String, String[]> map, String values) {
        boolean isSelect = false;
        if (!TextUtil.isEmptyString(values) && values.contains("##")) {
            isSelect = true;
            String[] strings = values.split("##");
            selectedLeft = pendingLeft = strings[0];
            selectedMiddle = pendingMiddle = strings[1];
        }
        linkMap = map;
        mode = 2;
        int pos = 0;
        String[] leftArray = new String[map.size()];
        for (Map.Entry<String, String[]> entry : map.entrySet()) {
            // Defaults are taken from the first entry only when no preset was given.
            if (pos == 0 && !isSelect) {
                selectedLeft = entry.getKey();
                selectedMiddle = entry.getValue()[0];
            }
            leftArray[pos] = entry.getKey();
            pos++;
        }
        leftValues = leftArray;
        middleValues = linkMap.get(leftArray[0]);
        updateDisplay();
    }

    public interface onSelectedChangeListener {
        /**
         * 回调左、中、右当前选中的值
         */
        void onSelected(PickerValueView view, String leftValue, String middleValue, String rightValue);
    }

    /**
     * Every constructor sets context before init, since init builds its views from it.
     */
    public PickerValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PickerValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}
