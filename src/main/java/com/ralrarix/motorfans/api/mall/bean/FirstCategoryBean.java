package com.ralrarix.motorfans.api.mall.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A first-level category of the shop's goods with its second-level categories. */
public class FirstCategoryBean {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("secondCategoryList")
    public List<SecondCategoryBean> secondCategoryList;

    public List<SecondCategoryBean> getSecondCategoryList() {
        return secondCategoryList;
    }
}
