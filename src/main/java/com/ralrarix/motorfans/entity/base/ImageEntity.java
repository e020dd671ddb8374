package com.ralrarix.motorfans.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One picture of a post, answer or listing, as the server sends it: the shown (scaled) picture and
 * the original one.
 */
public class ImageEntity implements Parcelable, Serializable {

    public String imgUrl;
    public String imgOrgUrl;

    public ImageEntity() {
    }

    protected ImageEntity(Parcel in) {
        imgUrl = in.readString();
        imgOrgUrl = in.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgOrgUrl() {
        return imgOrgUrl;
    }

    public void setImgOrgUrl(String imgOrgUrl) {
        this.imgOrgUrl = imgOrgUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(imgOrgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel in) {
            return new ImageEntity(in);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
