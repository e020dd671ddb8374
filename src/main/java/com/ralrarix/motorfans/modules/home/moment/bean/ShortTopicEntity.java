/*
 * Holds one topic parsed by Gson, with background and logo images, title, user info, dynamic, fan
 * and view counts, a fan list and a short type string, and serves as a row of a Pandora DataSet.
 * Only getShortType masks null, turning it into an empty string; the other object getters may
 * return null. setToViewHolder passes this instance to the holder's setData, so drawing the fields
 * is left to the holder.
 */
package com.ralrarix.motorfans.modules.home.moment.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The type parameters bind this data to AbsViewHolder2 of ShortTopicEntity, so setToViewHolder
 * accepts only a holder typed for this class.
 */
public class ShortTopicEntity implements DataSet.Data<ShortTopicEntity, AbsViewHolder2<ShortTopicEntity>> {

    @SerializedName("background")
    private String background;
    @SerializedName("dynamic")
    private int dynamic;
    @SerializedName("fans")
    private int fans;
    @SerializedName("id")
    private int id;
    @SerializedName("logo")
    private String logo;
    @SerializedName("title")
    private String title;
    @SerializedName("userInfo")
    private AuthorEntity userInfo;
    @SerializedName("view")
    private int view;

    /**
     * Null when the key is absent; each element is a TopicFansEntity filled by Gson.
     */
    @SerializedName("shortTopicFans")
    private List<TopicFansEntity> shortTopicFans;
    @SerializedName("shortType")
    private String shortType;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AuthorEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AuthorEntity userInfo) {
        this.userInfo = userInfo;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public List<TopicFansEntity> getShortTopicFans() {
        return shortTopicFans;
    }

    public void setShortTopicFans(List<TopicFansEntity> shortTopicFans) {
        this.shortTopicFans = shortTopicFans;
    }

    public String getShortType() {
        return shortType == null ? "" : shortType;
    }

    public void setShortType(String shortType) {
        this.shortType = shortType;
    }

    /** A topic row of the combined search's topic group (TopicSearchItemVH2). */
    @Override
    public void setToViewHolder(AbsViewHolder2<ShortTopicEntity> viewHolder) {
        // A null holder is skipped without error, so nothing is drawn for it.
        if (viewHolder != null) viewHolder.setData(this);
    }
}
