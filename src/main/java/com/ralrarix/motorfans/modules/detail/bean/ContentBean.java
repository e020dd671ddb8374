package com.ralrarix.motorfans.modules.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ShortTopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One block of a post's content as the server sends it (text, image, video, or a link to a car,
 * a shop, a topic...): "type" says which, "relationType"/"relatedId" what a link points at.
 * Parcelable: it writes the kind, text, picture, link and price fields; subclasses write the rest after it.
 */
public class ContentBean implements Parcelable, Serializable {

    public String id;
    public String type;
    public String content;
    public String contentDesc;
    public String img;
    public List<ImageEntity> images;
    public String link;
    public String label;
    public String duration;
    public List<ShortTopicEntity> shortTopicList;
    public String relationType;
    public String relatedId;
    public String brandId;
    public String minPrice;
    public String maxPrice;
    public String score;

    public ContentBean() {
    }

    /** A block of plain text (type "1"). */
    public static ContentBean createTextBean(String text) {
        ContentBean bean = new ContentBean();
        bean.type = "1";
        bean.content = text;
        return bean;
    }

    /** A block holding one picture at that address (type "3"). */
    public static ContentBean createImageBean(String imageUrl) {
        ContentBean bean = new ContentBean();
        bean.type = "3";
        bean.img = imageUrl;
        return bean;
    }

    protected ContentBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        content = in.readString();
        img = in.readString();
        link = in.readString();
        relationType = in.readString();
        contentDesc = in.readString();
        relatedId = in.readString();
        brandId = in.readString();
        minPrice = in.readString();
        maxPrice = in.readString();
        score = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeString(link);
        dest.writeString(relationType);
        dest.writeString(contentDesc);
        dest.writeString(relatedId);
        dest.writeString(brandId);
        dest.writeString(minPrice);
        dest.writeString(maxPrice);
        dest.writeString(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int intMinPrice() {
        return toInt(minPrice);
    }

    public int intMaxPrice() {
        return toInt(maxPrice);
    }

    private static int toInt(String price) {
        if (TextUtils.isEmpty(price)) return 0;
        try {
            return (int) Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The label shown beside a link, by what it points at. */
    public String getLinkTypeName(String relationType) {
        if (relationType == null) return "链接";
        switch (relationType) {
            case "car_detail":
                return "车型";
            case "essay_detail":
                return "文章";
            case "opinion_detail":
                return "话题";
            case "moment_detail":
                return "动态";
            case "video_detail":
                return "视频";
            case "shop_detail":
                return "商家";
            case "user_detail":
                return "用户";
            default:
                return "链接";
        }
    }

    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel in) {
            return new ContentBean(in);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };
}
