package com.ralrarix.motorfans.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A short topic (a "#topic#") that a post's text names, as the server sends it. */
public class ShortTopicEntity implements Parcelable, Serializable {

    public String id;
    /** The topic's name, written in the text between two '#'. */
    public String title;

    public ShortTopicEntity() {
    }

    protected ShortTopicEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortTopicEntity> CREATOR = new Creator<ShortTopicEntity>() {
        @Override
        public ShortTopicEntity createFromParcel(Parcel in) {
            return new ShortTopicEntity(in);
        }

        @Override
        public ShortTopicEntity[] newArray(int size) {
            return new ShortTopicEntity[size];
        }
    };
}
