/*
 * Plain model for a main tab with two looks. It holds a chosen and a normal icon resource, a
 * chosen and a normal text color, and an optional URL for each icon, plus the chosen flag that
 * selects between them. Unlike TabBean it is not Parcelable, and the URLs can only be set through
 * the second constructor or their setters.
 */
package com.caltevan.lib.bean;

public class TabMainBean {
    /**
     * 名称
     */
    private String name;

    /**
     * 选中图标
     */
    private int iconChoice;

    /**
     * 未选中图标
     */
    private int iconNormal;

    /**
     * 选中字体
     */
    private int colorChoice;

    /**
     * 未选中字体
     */
    private int colorNormal;

    /**
     * 是否选中
     */
    private boolean isChoice;

    /**
     * 选中图标URL
     */
    private String iconChoiceUrl;

    public String getIconChoiceUrl() {
        return iconChoiceUrl;
    }

    public void setIconChoiceUrl(String iconChoiceUrl) {
        this.iconChoiceUrl = iconChoiceUrl;
    }

    /**
     * iconNormalUrl is declared below its accessors. It stays null unless it is set here or by the
     * URL constructor.
     */
    public String getIconNormalUrl() {
        return iconNormalUrl;
    }

    public void setIconNormalUrl(String iconNormalUrl) {
        this.iconNormalUrl = iconNormalUrl;
    }

    /**
     * 未选中图标URL
     */
    private String iconNormalUrl;


    /**
     * This constructor leaves both URL fields null, so callers must fall back to the int icon
     * resources.
     */
    public TabMainBean(String name, int iconChoice, int iconNormal, int colorChoice, int colorNormal, boolean isChoice) {
        this.name = name;
        this.iconChoice = iconChoice;
        this.iconNormal = iconNormal;
        this.colorChoice = colorChoice;
        this.colorNormal = colorNormal;
        this.isChoice = isChoice;
    }

    /**
     * The icon ints are passed as choice then normal, but the URL strings as normal then choice.
     * Swapping the strings silently exchanges the two URLs.
     */
    public TabMainBean(String name, int iconChoice, int iconNormal, String iconNormalUrl, String iconChoiceUrl, int colorChoice, int colorNormal, boolean isChoice) {
        this.name = name;
        this.iconChoice = iconChoice;
        this.iconNormal = iconNormal;
        this.iconChoiceUrl = iconChoiceUrl;
        this.iconNormalUrl = iconNormalUrl;
        this.colorChoice = colorChoice;
        this.colorNormal = colorNormal;
        this.isChoice = isChoice;
    }

    public int getColorChoice() {
        return colorChoice;
    }

    public int getColorNormal() {
        return colorNormal;
    }

    public int getIconChoice() {
        return iconChoice;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return isChoice;
    }

    /**
     * Only the flag changes; the icon and color values stay as they are.
     */
    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setColorChoice(int colorChoice) {
        this.colorChoice = colorChoice;
    }

    public void setColorNormal(int colorNormal) {
        this.colorNormal = colorNormal;
    }

    public void setIconChoice(int iconChoice) {
        this.iconChoice = iconChoice;
    }

    public void setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
    }

    public void setName(String name) {
        this.name = name;
    }
}
