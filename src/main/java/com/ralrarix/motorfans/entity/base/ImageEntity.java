package com.ralrarix.motorfans.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.vh.MomentNineImageItemVO2;

import java.io.Serializable;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One picture of a post, answer or listing, as the server sends it: the shown (scaled) picture and
 * the original one.
 */
public class ImageEntity implements Parcelable, Serializable, MomentNineImageItemVO2 {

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

    /**
     * The picture 600px wide: the server names its sizes "<name>_300.<ext>", "<name>_600.<ext>"
     * (an address without "_300." is the picture itself).
     */
    public String getImgUrl600() {
        return imgUrl == null ? null : imgUrl.replace("_300.", "_600.");
    }

    public String getImgOrgUrl() {
        return imgOrgUrl;
    }

    /** As a cell of a moment's picture grid. */
    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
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
