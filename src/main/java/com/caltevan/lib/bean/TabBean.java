/*
 * Parcelable tab model that carries a display name, an id, a secondary tab number, a description,
 * an icon string and a chosen flag. The adapters read name, mark and isChoice to style rows, and
 * setChoice changes the flag in place, so callers toggle a selection by mutating shared instances.
 * Any field a constructor leaves out stays null, or 0 for tabId and false for isChoice.
 */
package com.caltevan.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TabBean implements Parcelable {

    /**
     * 名称
     */
    String name;

    /**
     * 辅助Id
     */
    String tabNo;

    /**
     * id
     */
    int tabId;

    /**
     * 描述
     */
    String mark;

    /**
     * 图片链接
     */
    String icon;

    /**
     * 是否选中
     */
    boolean isChoice = false;

    public String getIcon() {
        return icon;
    }

    /**
     * Returns tabId, which only the int-taking constructors set; the others leave it 0.
     */
    public int getId() {
        return tabId;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getTabNo() {
        return tabNo;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTabNo(String tabNo) {
        this.tabNo = tabNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is flag, name, tabNo, mark, icon, tabId, and it must match the read
        // order in TabBean(Parcel) exactly. A new field has to go at the same position in both.
        dest.writeByte((byte) (this.isChoice ? 1 : 0));
        dest.writeString(this.name);
        dest.writeString(this.tabNo);
        dest.writeString(this.mark);
        dest.writeString(this.icon);
        dest.writeInt(this.tabId);
    }

    public TabBean() {
    }

    protected TabBean(Parcel in) {
        // The boolean travels as a byte, and any nonzero value reads back as true.
        this.isChoice = in.readByte() != 0;
        this.name = in.readString();
        this.tabNo = in.readString();
        this.mark = in.readString();
        this.icon = in.readString();
        this.tabId = in.readInt();
    }

    /**
     * CREATOR is the static field the platform looks up to rebuild TabBean instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<TabBean> CREATOR = new Parcelable.Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel source) {
            return new TabBean(source);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };

    public TabBean(String name) {
        this.name = name;
    }

    public TabBean(String name, boolean choice) {
        this.name = name;
        isChoice = choice;
    }

    public TabBean(String name, String tabNo) {
        this.name = name;
        this.tabNo = tabNo;
    }

    public TabBean(String name, String tabNo, boolean isChoice) {
        this.name = name;
        this.tabNo = tabNo;
        this.isChoice = isChoice;
    }

    public TabBean(String name, int tabId, String tabNo, boolean isChoice) {
        this.name = name;
        this.tabId = tabId;
        this.tabNo = tabNo;
        this.isChoice = isChoice;
    }

    public TabBean(String name, int tabId, boolean isChoice) {
        this.name = name;
        this.tabId = tabId;
        this.isChoice = isChoice;
    }

    public TabBean(String name, String icon, String mark) {
        this.name = name;
        this.icon = icon;
        this.mark = mark;
    }

}
