/*
 * Holds a buyer's comment text and its comma-separated picture addresses, and carries them through
 * an Android Parcel. writeToParcel writes content and then images, and the protected constructor,
 * which CREATOR calls, reads them back in that same order.
 */
package com.ralrarix.motorfans.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A buyer's comment on a good: its text and its pictures (addresses separated by commas). */
public class CommentEntity implements Parcelable {
    @SerializedName("content")
    public String content;
    /** Picture addresses, comma-separated; null or empty without pictures. */
    @SerializedName("images")
    public String images;

    /**
     * Gson builds the entity through this empty constructor and fills the two fields by their
     * SerializedName keys.
     */
    public CommentEntity() {
    }

    protected CommentEntity(Parcel in) {
        content = in.readString();
        images = in.readString();
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(images);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel in) {
            return new CommentEntity(in);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };
}
