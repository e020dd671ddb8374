/*
 * Carries one car brand read from JSON (its aleph, id, logo and name) and exposes it through
 * SearchCarBrandVO for the search views. key has no @SerializedName, so Gson maps it by its field
 * name, and setKey can set it after parsing.
 */
package com.ralrarix.motorfans.search.entity;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.search.vh.SearchCarBrandVO;

public class SearchCarBrandDTO implements SearchCarBrandVO {

    @SerializedName("aleph")
    private String aleph;
    @SerializedName("brandId")
    private String brandId;
    @SerializedName("brandLogo")
    private String brandLogo;
    @SerializedName("brandName")
    private String brandName;

    private String key;

    @Override
    public String getAleph() {
        return aleph;
    }

    @Override
    public String getBrandId() {
        return brandId;
    }

    @Override
    public String getBrandLogo() {
        return brandLogo;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }
}
