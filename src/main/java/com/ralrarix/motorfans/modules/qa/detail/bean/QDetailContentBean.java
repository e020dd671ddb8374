/*
 * Content item of a question, read from JSON and passed between Android components as a
 * Parcelable. Its fields (content, type, images, link and the rest) are inherited from
 * ContentBean; this class adds accessors, a debug string and parceling. writeToParcel lets the
 * superclass write its part first and then writes ten fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ShortTopicEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.util.List;

public class QDetailContentBean extends ContentBean implements Parcelable {
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationType() {
        return relationType;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setShortTopicList(List<ShortTopicEntity> shortTopicList) {
        this.shortTopicList = shortTopicList;
    }

    public List<ShortTopicEntity> getShortTopicList() {
        return shortTopicList;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // The output is labelled ContentItem, not with the class name.
        return "ContentItem{" +
            "duration = '" + duration + '\'' + 
            ",relationType = '" + relationType + '\'' + 
            ",images = '" + images + '\'' + 
            ",img = '" + img + '\'' + 
            ",shortTopicList = '" + shortTopicList + '\'' + 
            ",link = '" + link + '\'' +
            ",id = '" + id + '\'' + 
            ",label = '" + label + '\'' + 
            ",type = '" + type + '\'' + 
            ",content = '" + content + '\'' + 
            "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first because the Parcel constructor calls super(in)
        // before reading these fields. Reads are positional, so any reordering or added field must
        // be mirrored in both methods, or every later value is misread.
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.duration);
        dest.writeString(this.id);
        dest.writeString(this.img);
        dest.writeString(this.label);
        dest.writeString(this.link);
        // A null typed list is written as a marker, and createTypedArrayList turns that marker
        // back into null, not into an empty list.
        dest.writeTypedList(this.shortTopicList);
        dest.writeString(this.relationType);
        dest.writeString(this.type);
        dest.writeTypedList(this.images);
    }

    public QDetailContentBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; for example, the seventh
     * value read is shortTopicList, which matches the seventh write.
     */
    protected QDetailContentBean(Parcel in) {
        super(in);
        this.content = in.readString();
        this.duration = in.readString();
        this.id = in.readString();
        this.img = in.readString();
        this.label = in.readString();
        this.link = in.readString();
        this.shortTopicList = in.createTypedArrayList(ShortTopicEntity.CREATOR);
        this.relationType = in.readString();
        this.type = in.readString();
        this.images = in.createTypedArrayList(ImageEntity.CREATOR);
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * protected constructor, and newArray only allocates the array.
     */
    public static final Parcelable.Creator<QDetailContentBean> CREATOR = new Parcelable.Creator<QDetailContentBean>() {
        @Override
        public QDetailContentBean createFromParcel(Parcel source) {
            return new QDetailContentBean(source);
        }

        @Override
        public QDetailContentBean[] newArray(int size) {
            return new QDetailContentBean[size];
        }
    };
}
