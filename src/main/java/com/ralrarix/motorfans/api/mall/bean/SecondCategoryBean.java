package com.ralrarix.motorfans.api.mall.bean;

import com.google.gson.annotations.SerializedName;

/** A second-level category of the shop's goods: its name and icon. */
public class SecondCategoryBean {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("imgUrl")
    public String imgUrl;
}
