package com.ralrarix.motorfans.modules.mall.detail.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One promise of a good's seller (e.g. free shipping, 7-day return): its title and its text. */
public class MallServiceEntity implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
