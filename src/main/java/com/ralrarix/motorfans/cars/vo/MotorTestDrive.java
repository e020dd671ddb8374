/*
 * Holds four string fields of a goods entry, filled from JSON by Gson through the SerializedName
 * keys, and passed between Android components as a Parcelable. The private constructor reads the
 * strings in the same order that writeToParcel writes them. That order must stay matched, or the
 * values land in the wrong fields.
 */
package com.ralrarix.motorfans.cars.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MotorTestDrive implements Parcelable {
    @SerializedName("id")
    private String id;

    //商品id
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsPic")
    private String goodsPic;

    /**
     * Reached only through CREATOR. A null string written to the parcel is read back as null.
     */
    private MotorTestDrive(Parcel in) {
        id = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        goodsPic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsPic);
    }

    public static final Parcelable.Creator<MotorTestDrive> CREATOR = new Parcelable.Creator<MotorTestDrive>() {

        @Override
        public MotorTestDrive createFromParcel(Parcel source) {
            return new MotorTestDrive(source);
        }

        @Override
        public MotorTestDrive[] newArray(int size) {
            return new MotorTestDrive[size];
        }
    };
}
