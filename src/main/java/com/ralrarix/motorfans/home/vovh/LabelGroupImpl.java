/*
 * Gson-backed topic group item whose JSON keys differ from its field names, for example
 * shortTopicId fills serverId and img fills logo.
 */
package com.ralrarix.motorfans.home.vovh;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.util.Transformation;

import osp.leobert.android.pandora.rv.DataSet;

public class LabelGroupImpl implements LabelGroupVO2 {
    @SerializedName("shortTopicId")
    private int serverId;

    @SerializedName("img")
    private String logo;

    @SerializedName("name")
    private String name;

    @SerializedName("shortType")
    private String shortType;

    @SerializedName("viewcnt")
    private int viewCount;

    @SerializedName("fansNum")
    private int fansNum;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getServerId() {
        return serverId;
    }

    @Override
    public String getDesc() {
        // Builds the subtitle on each call from two counts, both formatted by
        // Transformation.getViewCount: the view count followed by 围观, a middle dot, then the fan
        // count followed by 关注.
        return  Transformation.getViewCount(viewCount) + "围观 · "+Transformation.getViewCount(fansNum)+"关注";
    }

    @Override
    public String getLogo() {
        return logo;
    }

    @Override
    public String getShortType() {
        return shortType;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
