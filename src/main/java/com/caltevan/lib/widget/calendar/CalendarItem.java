/*
 * Plain holder for one day cell of the calendar: its size, the positions of its solar and lunar
 * text, its range and bound coordinates, text sizes and colours, festival and tip details, and
 * selection state. It has no behaviour beyond getters and setters. Fields start at Java defaults
 * except selectText, which starts as an empty string, so an item read before it is filled reports
 * zeros, nulls and false. In this document the click handlers read only getSelectText and
 * getSelectMonth to learn which date and month were tapped.
 */
package com.caltevan.lib.widget.calendar;

public class CalendarItem {

    /**
     * 宽
     */
    private float width;

    /**
     * 高
     */
    private float height;

    /**
     * 阳历文字 X轴坐标
     */
    private float solarX = 0f;

    /**
     * 阳历文字Y轴坐标
     */
    private float solarY = 0f;

    /**
     * 阴历文字X轴坐标
     */
    private float lunarX = 0f;

    /**
     * 阴历文字Y轴坐标
     */
    private float lunarY = 0f;

    /**
     * 每一个日期所在的范围
     */
    private int[] position;

    /**
     * 节日的名称
     */
    private String festivalName;

    /**
     * 节日的文字大小
     */
    private float festivalTextSize;

    /**
     * 对应的阳历
     */
    private String solarCalendarText;

    /**
     * 阳历文字大小
     */
    private float solarTextSize;

    /**
     * 阳历文字颜色
     */
    private int solarTextColor;

    /**
     * 选中时文字颜色
     */
    private int selectTextColor;

    /**
     * 选中时色块颜色
     */
    private int selectColor;

    /**
     * 最大边距坐标
     */
    private float maxCoordinates[];

    /**
     * 最小边距坐标
     */
    private float minCoordinates[];

    /**
     * 是否选中
     */
    private boolean isSelect = false;

    /**
     * 选中的日期文字
     */
    private String selectText = "";

    /**
     * 所在月
     */
    private int selectMonth;

    /**
     * 是否是节日
     */
    private boolean isFestival = false;

    /**
     * 弹框名称
     */
    private String tipName;

    /**
     * 弹框背景色
     */
    private int tipColor;

    public String getFestivalName() {
        return festivalName;
    }

    public float getFestivalTextSize() {
        return festivalTextSize;
    }

    public float getHeight() {
        return height;
    }

    public float getLunarX() {
        return lunarX;
    }

    public float getLunarY() {
        return lunarY;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this item's bounds.
     */
    public float[] getMaxCoordinates() {
        return maxCoordinates;
    }

    public float[] getMinCoordinates() {
        return minCoordinates;
    }

    /**
     * Also the stored array itself, not a copy.
     */
    public int[] getPosition() {
        return position;
    }

    public int getSelectColor() {
        return selectColor;
    }

    /**
     * Zero until set; CalendarHorizontal compares this with MonthDate.getMonth to decide which
     * month receives the clicked date.
     */
    public int getSelectMonth() {
        return selectMonth;
    }

    /**
     * Starts as an empty string rather than null, and both calendar containers pass it straight to
     * their listeners as the date.
     */
    public String getSelectText() {
        return selectText;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public String getSolarCalendarText() {
        return solarCalendarText;
    }

    public int getSolarTextColor() {
        return solarTextColor;
    }

    public float getSolarTextSize() {
        return solarTextSize;
    }

    public float getSolarX() {
        return solarX;
    }

    public float getSolarY() {
        return solarY;
    }

    public int getTipColor() {
        return tipColor;
    }

    public String getTipName() {
        return tipName;
    }

    public float getWidth() {
        return width;
    }

    public boolean isFestival() {
        return isFestival;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Independent of festivalName, so a name can be present while this flag is false.
     */
    public void setFestival(boolean festival) {
        isFestival = festival;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public void setFestivalTextSize(float festivalTextSize) {
        this.festivalTextSize = festivalTextSize;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLunarX(float lunarX) {
        this.lunarX = lunarX;
    }

    public void setLunarY(float lunarY) {
        this.lunarY = lunarY;
    }

    /**
     * Stores the caller's array without copying, so later changes by the caller show through here.
     */
    public void setMaxCoordinates(float[] maxCoordinates) {
        this.maxCoordinates = maxCoordinates;
    }

    public void setMinCoordinates(float[] minCoordinates) {
        this.minCoordinates = minCoordinates;
    }

    /**
     * Same sharing as the coordinate arrays: the passed array is kept as is.
     */
    public void setPosition(int[] position) {
        this.position = position;
    }

    /**
     * Sets only the flag; selectText and selectMonth keep their values and must be set separately.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectMonth(int selectMonth) {
        this.selectMonth = selectMonth;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setSolarCalendarText(String solarCalendarText) {
        this.solarCalendarText = solarCalendarText;
    }

    public void setSolarTextColor(int solarTextColor) {
        this.solarTextColor = solarTextColor;
    }

    public void setSolarTextSize(float solarTextSize) {
        this.solarTextSize = solarTextSize;
    }

    public void setSolarX(float solarX) {
        this.solarX = solarX;
    }

    public void setSolarY(float solarY) {
        this.solarY = solarY;
    }

    public void setTipColor(int tipColor) {
        this.tipColor = tipColor;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
