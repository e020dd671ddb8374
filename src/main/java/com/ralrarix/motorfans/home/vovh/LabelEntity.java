/*
 * Label data read from JSON through Gson's serialized names and passed between Android components
 * as a Parcelable. It also serves as a RelatedLabelVO2 list item, exposing name, server id and
 * type and binding itself to a holder. Related labels nest as a list of the same type, so
 * parceling recurses through CREATOR.
 */
package com.ralrarix.motorfans.home.vovh;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class LabelEntity implements Parcelable, RelatedLabelVO2 {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MOTOR = 1;
    public static final int TYPE_BRAND = 2;

    @IntDef({TYPE_NORMAL, TYPE_MOTOR, TYPE_BRAND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
    /**
     * Type2 allows the same three values as Type; the public constructor checks its type argument
     * against Type2.
     */
    @IntDef({TYPE_NORMAL, TYPE_MOTOR, TYPE_BRAND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type2 {
    }

    @SerializedName("relatedTags")
    private List<LabelEntity> relatedTags;//子集标签列表

    @SerializedName("id")
    private int serverId;//服务端id

    @SerializedName("image")
    private String image;//标签图片

    @SerializedName("name")
    private String name;//标签名

    @SerializedName("type")
    private int type;//标签类型

    /**
     * 是否关注了这个标签
     */
    @SerializedName("isFav")
    private int isFav;
    /**
     * Values for isFav: 1 means the label is followed, 0 means it is not.
     */
    @IntDef({FAVTYPE.NOT_FAV, FAVTYPE.FAV})
    public @interface FAVTYPE {
        int FAV = 1;
        int NOT_FAV = 0;
    }

    /**
     * Only id and type are set here; name, image and related tags stay null and isFav stays 0
     * until filled elsewhere.
     */
    public LabelEntity(int id, @Type2 int type) {
        this.serverId = id;
        this.type = type;
    }

    public List<LabelEntity> getRelatedTags() {
        return relatedTags;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getServerId() {
        return serverId;
    }

    @Override
    public int getType() {
        return type;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(@FAVTYPE int isFav) {
        this.isFav = isFav;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected LabelEntity(Parcel in) {
        serverId = in.readInt();
        image = in.readString();
        name = in.readString();
        type = in.readInt();
        // Related labels are rebuilt with this class's own CREATOR, so nested lists of any depth
        // round-trip, and a null list written by writeTypedList comes back as null.
        relatedTags = in.createTypedArrayList(CREATOR);
        isFav = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serverId);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeTypedList(relatedTags);
        dest.writeInt(isFav);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelEntity> CREATOR = new Creator<LabelEntity>() {
        @Override
        public LabelEntity createFromParcel(Parcel in) {
            return new LabelEntity(in);
        }

        @Override
        public LabelEntity[] newArray(int size) {
            return new LabelEntity[size];
        }
    };
}
