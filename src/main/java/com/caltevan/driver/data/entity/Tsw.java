/*
 * Parcelable carrier for a single optional ProductType. It is written to a Parcel as one int: the
 * enum's ordinal, or -1 when the value is null.
 */
package com.caltevan.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.driver.data.enmus.ProductType;

public class Tsw implements Parcelable {

    ProductType bizType = null;

    public static final Creator<Tsw> CREATOR = new Creator<Tsw>() {
        @Override
        public Tsw createFromParcel(Parcel source) {
            return new Tsw(source);
        }

        @Override
        public Tsw[] newArray(int size) {
            return new Tsw[size];
        }
    };

    public Tsw() {
    }

    protected Tsw(Parcel in) {
        int tmpBizType = in.readInt();
        // The ordinal is mapped back through values(), so the sender and receiver must share the
        // same ProductType constant order, or a value will map to the wrong constant.
        this.bizType = tmpBizType == -1 ? null : ProductType.values()[tmpBizType];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bizType == null ? -1 : this.bizType.ordinal());
    }
}
