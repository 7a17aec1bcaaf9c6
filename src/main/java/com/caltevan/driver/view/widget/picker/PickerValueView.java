/*
 * Shows one, two or three linked wheel columns side by side and reports what is selected. A caller
 * loads data through one of the setValueData overloads or setValueThreeData, which set mode, the
 * value arrays and the current values, then call setupPickers. setupPickers shows the columns the
 * mode needs and runs updatePicker for each one; in modes 2 and 3 that rebuilds each column's
 * options from the value chosen in the column to its left. onValueChange turns wheel moves back
 * into values, refreshes the columns to the right and notifies the listener. A default given as
 * parts joined by "##" is scrolled to after layout, and selection events are held back until every
 * column has reached it.
 */
package com.caltevan.driver.view.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltevan.driver.util.JasonParsons;
import com.caltevan.driver.util.Log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.picker.MyNumberPicker;
import com.caltevan.lib.widget.picker.NumberPicker;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 选择器View
 */
public class PickerValueView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private int mode = 1;   //显示数据mode：1-Only一个;2-two二个;3-three三个

    private String[] leftValues;
    private String[] middleValues;
    private String[] rightValues;
    private String leftValue;
    private String middleValue;
    private String rightValue;
    /**
     * Default values still being scrolled to. Each is cleared once its column reaches the target,
     * or at once when it equals the column's first entry. While any of them is non-null,
     * onValueChange reports nothing to the listener.
     */
    private String pendingLeftValue;
    private String pendingMiddleValue;
    private String pendingRightValue;
    /**
     * Mode-2 data: each left entry maps to the options of the middle column, and updatePicker(1)
     * reads the entry for leftValue.
     */
    public Map<String,String[]> linkMap =  new HashMap<>();
    /**
     * Mode-3 data: left entry, then middle entry, then right options, e.g. {"A": {"x":
     * ["1","2"]}}. Middle options are the inner map's keys in its iteration order.
     */
    public Map<String,Map<String,String[]>> threeMap =  new HashMap<>();

    private Context context;
    private MyNumberPicker leftPicker,middlePicker,rightPicker;
    private onSelectedChangeListener changeListener;

    public PickerValueView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PickerValueView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public PickerValueView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Returns the 1-based wheel position of leftValue, matching the range 1..length that
     * updatePicker sets, or 0 when it is absent. With leftValues {"A","B","C"} and leftValue "B"
     * it returns 2.
     */
    private int getDefaultLeftIndex(){
        int index = 0;
        for (int i = 0; i < leftValues.length; i++) {
            if (leftValues[i].equals(leftValue)){
                index = i+1;
                break;
            }
        }
        return index;
    }

    /**
     * Same 1-based lookup as getDefaultLeftIndex, for middleValue in middleValues.
     */
    private int getDefaultMiddleIndex(){
        int index = 0;
        for (int i = 0; i < middleValues.length; i++) {
            if (middleValues[i].equals(middleValue)){
                index = i+1;
                break;
            }
        }
        return index;
    }

    /**
     * Same 1-based lookup as getDefaultLeftIndex, for rightValue in rightValues.
     */
    private int getDefaultRightIndex(){
        int index = 0;
        for (int i = 0; i < rightValues.length; i++) {
            if (rightValues[i].equals(rightValue)){
                index = i+1;
                break;
            }
        }
        return index;
    }

    /**
     * Builds a vertical layout holding one horizontal row of three pickers. Each picker shares
     * params with width 0 and weight 1, so the visible columns split the width equally and GONE
     * columns take no space.
     */
    private void initViews(){
        LayoutParams weightParmas = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        LinearLayout pickerLayout = new LinearLayout(context);
        pickerLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pickerLayout.setOrientation(LinearLayout.HORIZONTAL);
        pickerLayout.setGravity(Gravity.CENTER);
        leftPicker = new MyNumberPicker(context);
        middlePicker = new MyNumberPicker(context);
        rightPicker = new MyNumberPicker(context);
        MyNumberPicker[] pickers = new MyNumberPicker[]{leftPicker,middlePicker,rightPicker};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setLayoutParams(weightParmas);
            // Blocking descendant focus keeps the pickers' inner views from taking focus. This
            // view listens to all three pickers and tells them apart by reference in
            // onValueChange.
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener(this);
        }
        //添加
        pickerLayout.addView(leftPicker);
        pickerLayout.addView(middlePicker);
        pickerLayout.addView(rightPicker);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        addView(pickerLayout);
    }

    /**
     * Hides the columns beyond the mode, then fills the visible ones left to right. The order
     * matters because updatePicker(2) reads the middleValue that updatePicker(1) may have just
     * reset to its first option.
     */
    private void setupPickers(){
        if (mode==1){
            middlePicker.setVisibility(View.GONE);
            rightPicker.setVisibility(View.GONE);
        }
        else if (mode==2){
            middlePicker.setVisibility(View.VISIBLE);
            rightPicker.setVisibility(View.GONE);
        }
        else {
            middlePicker.setVisibility(View.VISIBLE);
            rightPicker.setVisibility(View.VISIBLE);
        }
        // A null or empty array leaves its column unfilled. The max set here is provisional, since
        // updatePicker moves the range to 1..length.
        if (null!=leftValues && leftValues.length!=0){
            leftPicker.setMinValue(0);
            leftPicker.setMaxValue(leftValues.length - 1);
            updatePicker(0);
        }
        if (mode==2 || mode==3){
            if (null!=middleValues && middleValues.length!=0){
                middlePicker.setMinValue(0);
                middlePicker.setMaxValue(middleValues.length - 1);
                updatePicker(1);
            }
        }
        if (mode==3){
            if (null!=rightValues && rightValues.length!=0){
                rightPicker.setMinValue(0);
                rightPicker.setMaxValue(rightValues.length - 1);
                updatePicker(2);
            }
        }
    }

    /**
     * Refills one column (0 left, 1 middle, 2 right). Its values run 1..length with value 1
     * showing the first entry, so wheel value v shows entry v-1.
     */
    private void updatePicker(int index){
        LogF.e("pickTest","updateValue？:"+index);
        if (index==0){
            leftPicker.setMaxValue(leftValues.length);
            String[] valueSet = new String[leftValues.length];
            for (int i = 0; i < leftValues.length; i++) {
                valueSet[i] = leftValues[i];
            }
            // A pending default equal to the first entry needs no scroll and would never trigger
            // onValueChange, so it is cleared here. Otherwise it would hold back selection events
            // indefinitely.
            if (null==pendingLeftValue || pendingLeftValue.equals(leftValues[0])){
                pendingLeftValue = null;
            }
            if (null!=pendingLeftValue){
                // The posted scroll runs after the rest of this method has reset the wheel to
                // value 1 and set its labels, so it starts from the first entry.
                leftPicker.post(new Runnable() {
                    @Override
                    public void run() {
                        leftPicker.smoothScrollToPosition(getDefaultLeftIndex());
                    }
                });
            }
            leftPicker.setMinValue(1);
            leftPicker.setValue(1);
            leftPicker.setDisplayedValues(valueSet);
            leftPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            leftPicker.setWrapSelectorWheel(false);
            leftPicker.postInvalidate();
        }
        else if (index==1){
            // In mode 2 the middle options come from linkMap for the current left value. In mode 3
            // they are the inner map's keys, which override any linkMap result.
            if (linkMap.size()>0){
                middleValues = linkMap.get(leftValue);
            }
            if (threeMap.size()>0){
                Map<String,String[]> middleChildMap = threeMap.get(leftValue);
                if (null!=middleChildMap){
                    String[] middleVaules = new String[middleChildMap.size()];
                    int childIndex = 0;
                    for (Map.Entry<String, String[]> entry: middleChildMap.entrySet()) {
                        middleVaules[childIndex] = entry.getKey();
                        childIndex++;
                    }
                    middleValues = middleVaules;
                }
            }
            middlePicker.setMaxValue(middleValues.length);
            String[] valueSet = new String[middleValues.length];
            for (int i = 0; i < middleValues.length; i++) {
                valueSet[i] = middleValues[i];
            }
            // Without a pending default, the middle column falls back to its first option and
            // middleValue is reset to match. updatePicker(2) then uses it to find the right
            // options.
            if (null==pendingMiddleValue || pendingMiddleValue.equals(middleValues[0])){
                pendingMiddleValue = null;
            }
            if (null!=pendingMiddleValue){
                middlePicker.post(new Runnable() {
                    @Override
                    public void run() {
                        middlePicker.smoothScrollToPosition(getDefaultMiddleIndex());
                        if (mode==2){
                            LogF.e("pickTest","两个置空");
                        }
                    }
                });
            }
            else {
                middleValue = middleValues[0];
            }
            middlePicker.setMinValue(1);
            middlePicker.setValue(1);
            middlePicker.setDisplayedValues(valueSet);
            middlePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            middlePicker.setWrapSelectorWheel(false);
            middlePicker.postInvalidate();
        }
        else {
            // Right options are looked up with both leftValue and middleValue; e.g. threeMap
            // {"A":{"x":["1","2"]}} with "A" and "x" gives ["1","2"].
            if (threeMap.size()>0){
                Map<String,String[]> middleChildMap = threeMap.get(leftValue);
                rightValues = middleChildMap.get(middleValue);
            }
            rightPicker.setMaxValue(rightValues.length);
            String[] valueSet = new String[rightValues.length];
            for (int i = 0; i < rightValues.length; i++) {
                valueSet[i] = rightValues[i];
            }
            // Same pending handling as the other columns. Without a pending default, rightValue
            // becomes the first option.
            if (null==pendingRightValue || pendingRightValue.equals(rightValues[0])){
                pendingRightValue = null;
            }
            if (null!=pendingRightValue){
                rightPicker.post(new Runnable() {
                    @Override
                    public void run() {
                        rightPicker.smoothScrollToPosition(getDefaultRightIndex());
                        LogF.e("pickTest","三个置空");
                    }
                });
            }
            else {
                rightValue = rightValues[0];
            }
            rightPicker.setMinValue(1);
            rightPicker.setValue(1);
            rightPicker.setDisplayedValues(valueSet);
            rightPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            rightPicker.setWrapSelectorWheel(false);
            rightPicker.postInvalidate();
        }
    }

    /**
     * Reports a user selection only when no default is pending. Otherwise it only tracks whether
     * each column has reached its default.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (null==pendingLeftValue && null==pendingMiddleValue && null==pendingRightValue){
            // Turns the 1-based wheel value into an array index. For a one-step move either way it
            // ends up as newVal - 1: moving 3 to 2 sets oldVal to 1, and moving 2 to 3 keeps
            // oldVal at 2.
            if (oldVal>=newVal){
                oldVal = newVal - 1;
            }
            LogF.e("pickTest","picker:"+picker+","+mode);
            if (picker == leftPicker){
                leftValue = leftValues[oldVal];
                if (mode==2){
                    updatePicker(1);
                }
                else if (mode==3){
                    updatePicker(1);
                    updatePicker(2);
                }
            }
            else if (picker == middlePicker){
                middleValue = middleValues[oldVal];
                if (mode==3){
                    updatePicker(2);
                }
            }
            else if (picker == rightPicker){
                rightValue = rightValues[oldVal];
            }
            // The listener gets all three values. Columns not in use pass whatever their field
            // last held, which may be null.
            if (null!=changeListener){
                changeListener.onSelected(this,leftValue,middleValue,rightValue);
            }
        }
        else {
            // A default value is still being scrolled to; clear it once its picker arrives
            int index = 0;
            // Maps the picker back to a column number. Both sides of the comparisons below are
            // 1-based wheel values.
            if (picker==middlePicker){index = 1;}
            else if (picker==rightPicker){index = 2;}
            LogF.e("pickTest",index+":"+oldVal+"-->"+newVal);
            LogF.e("pickTest","应该是？:"+pendingLeftValue+":"+pendingMiddleValue+":"+pendingRightValue);
            // Intermediate values during the smooth scroll do not match, so the pending value
            // stays in place.
            if (index==0){
                if (getDefaultLeftIndex() == newVal){
                    pendingLeftValue = null;
                }
            }
            else if (index==1){
                if (getDefaultMiddleIndex() == newVal){
                    pendingMiddleValue = null;
                }
            }
            else if (index==2){
                if (getDefaultRightIndex() == newVal){
                    pendingRightValue = null;
                }
            }
        }
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener){
        this.changeListener = listener;
    }

    /**
     * Mode 1, one column. The first entry becomes the current value because the wheel starts on
     * it, so valueData needs at least one entry.
     */
    public void setValueData(String[] valueData){
        mode = 1;
        this.leftValues = valueData;
        leftValue = valueData[0];
        setupPickers();
    }

    /**
     * Mode-3 loader. A defaultValue of the form "left##middle##right" is kept only when all three
     * parts lie along one branch of valueMap, and the return value says whether it was kept.
     */
    public boolean setValueThreeData(Map<String,Map<String,String[]>> valueMap,String defaultValue){
        boolean isKeep = false;
        boolean isMiddkeep = false;
        boolean isRightkeep = false;
        // E.g. "A##x##1" with valueMap {"A":{"x":["1","2"]}} passes all three checks, while
        // "A##y##1" fails the middle check.
        if (!TextUtil.isEmptyString(defaultValue) && defaultValue.contains("##")){
            String[] values = defaultValue.split("##");
            pendingLeftValue = values[0];
            pendingMiddleValue = values[1];
            pendingRightValue = values[2];
            LogF.e("pickTest","更新几次？:"+pendingLeftValue+":"+pendingMiddleValue+":"+pendingRightValue);
            isKeep = valueMap.containsKey(pendingLeftValue);
            Map<String,String[]> pendingMiddleMap = valueMap.get(pendingLeftValue);
            if (null!=pendingMiddleMap && pendingMiddleMap.containsKey(pendingMiddleValue)){
                isMiddkeep = true;
            }
            String[] pendingRightValues = null!=pendingMiddleMap ? pendingMiddleMap.get(pendingMiddleValue) : null;
            if (null!=pendingRightValues){
                for (int i = 0; i < pendingRightValues.length; i++) {
                    if (pendingRightValues[i].equals(pendingRightValue)){
                        isRightkeep = true;
                        break;
                    }
                }
            }

        }
        threeMap = valueMap;
        mode = 3;
        // Current values start as the first left key, its first middle key and that key's first
        // right option, all in the maps' iteration order.
        String[] valueKeys = new String[valueMap.size()];
        String[] valueData = new String[0];
        int index = 0;
        for (Map.Entry<String, Map<String, String[]>> leftEntry : valueMap.entrySet()){
            if (index==0){
                leftValue = leftEntry.getKey();
            }
            valueKeys[index] = leftEntry.getKey();
            index++;
        }
        if (valueKeys.length>0){
            Map<String,String[]> firstMiddleMap = threeMap.get(valueKeys[0]);
            int middleIndex = 0;
            valueData = new String[firstMiddleMap.size()];
            for (Map.Entry<String, String[]> entry: firstMiddleMap.entrySet()) {
                if (middleIndex==0){
                    middleValue = entry.getKey();
                    rightValue = entry.getValue()[0];
                }
                valueData[middleIndex] = entry.getKey();
                middleIndex++;
            }
        }
        leftValues = valueKeys;
        middleValues = valueData;
        rightValues = threeMap.get(valueKeys[0]).get(valueData[0]);
        // If any part of the default is missing, every pending value is dropped so the columns
        // open on their first entries. Otherwise the current values take the default, and
        // setupPickers rebuilds the middle and right lists for that branch before scrolling to it.
        if (!isKeep || !isMiddkeep || !isRightkeep){
            pendingRightValue = null;
            pendingMiddleValue = null;
            pendingLeftValue = null;
        }
        else {
            leftValue = pendingLeftValue;
            middleValue = pendingMiddleValue;
            rightValue = pendingRightValue;
        }
        LogF.e("pickTest", JasonParsons.parseToString(rightValues));
        setupPickers();
        if (isKeep && isMiddkeep && isRightkeep){
            return true;
        }
        return false;
    }

    /**
     * Mode-2 loader. A default "left##middle" is taken as is, without checking that valueMap
     * contains it, and its parts become both the pending and the current values.
     */
    public void setValueData(Map<String,String[]> valueMap,String defaultValue){
        boolean isKeep = false;
        if (!TextUtil.isEmptyString(defaultValue) && defaultValue.contains("##")){
            String[] values = defaultValue.split("##");
            pendingLeftValue = values[0];
            pendingMiddleValue = values[1];
            leftValue = pendingLeftValue;
            middleValue = pendingMiddleValue;
            isKeep = true;
        }
        linkMap = valueMap;
        mode = 2;
        String[] valueKeys = new String[valueMap.size()];
        int index = 0;
        for (Map.Entry<String, String[]> entry: valueMap.entrySet()) {
            // Without a default, the current values are the first key and its first option.
            if (index==0 && !isKeep){
                leftValue = entry.getKey();
                middleValue = entry.getValue()[0];
                LogF.e("pickTest","两列联动小时："+middleValue);
            }
            valueKeys[index] = entry.getKey();
            index++;
        }
        leftValues = valueKeys;
        // Only a starting list: updatePicker(1) replaces it with the options for leftValue.
        middleValues = linkMap.get(valueKeys[0]);
        setupPickers();
    }

    /**
     * Called after each user selection with the current value of every column.
     */
    public interface onSelectedChangeListener{
        void onSelected(PickerValueView pickerValueView,String leftValue,String middleValue,String rightValue);
    }

}
