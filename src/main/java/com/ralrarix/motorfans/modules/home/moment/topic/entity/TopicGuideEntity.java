/*
 * Topic guide item read from JSON through Gson field names and passed between Android components
 * as a Parcelable; it is also the view object for a guide item row. The getters turn null strings
 * into empty ones. The selection flag lives only in memory: writeToParcel and the parcel
 * constructor handle just logo, title, id and shortType, so isSelect comes back false after
 * unparceling.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.TopicGuideItemVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class TopicGuideEntity  implements Parcelable, TopicGuideItemVO2 {

    @SerializedName("logo")
    String logo;
    @SerializedName("title")
    String title;
    @SerializedName("id")
    String id;
    @SerializedName("shortType")
    String shortType;
    boolean isSelect;

    @Override
    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    @Override
    public String getShortType() {
        return shortType == null ? "" : shortType;
    }

    public void setShortType(String shortType) {
        this.shortType = shortType;
    }

    //--------Interface
    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in the parcel constructor, so a new field goes
        // at the same position in both.
        dest.writeString(this.logo);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.shortType);

    }

    public TopicGuideEntity() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. A null that was written reads back
     * as null, and the getters then show it as empty.
     */
    protected TopicGuideEntity(Parcel in) {
        this.logo = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.shortType = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild single entities and arrays.
     */
    public static final Parcelable.Creator<TopicGuideEntity> CREATOR = new Parcelable.Creator<TopicGuideEntity>() {
        @Override
        public TopicGuideEntity createFromParcel(Parcel source) {
            return new TopicGuideEntity(source);
        }

        @Override
        public TopicGuideEntity[] newArray(int size) {
            return new TopicGuideEntity[size];
        }
    };

}
