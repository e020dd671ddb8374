/*
 * Holds one record parsed by Gson, whose @SerializedName keys map the author's name, id and
 * avatar, the content, time, counts, gender, praise flag, id, owning share id and title onto
 * fields. String getters turn a null field into an empty string, while int getters return the raw
 * value, which Gson leaves at 0 when a key is absent. Setters store their argument unchecked, so a
 * null set through them is masked only on read.
 */
package com.ralrarix.motorfans.modules.home.moment.bean;

import com.google.gson.annotations.SerializedName;

public class ReplayResultEntity {

    /**
     * 用户名
     */
    @SerializedName("auther")
    private String author;
    /**
     * 用户id
     */
    @SerializedName("autherid")
    private int autherId;
    /**
     * 用户头像
     */
    @SerializedName("autherimg")
    private String autherImg;
    /**
     * 内容
     */
    @SerializedName("content")
    private String content;
    /**
     * 时间
     */
    @SerializedName("dateline")
    private int dateline;
    /**
     * 收藏量
     */
    @SerializedName("favcnt")
    private int favCount;
    /**
     * 性别
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("id")
    private int id;
    /**
     * 是否赞过
     */
    @SerializedName("praise")
    private int praise;

    /**
     * 赞数目
     */
    @SerializedName("praisecnt")
    private int praiseCount;
    /**
     * 所属分享的id
     */
    @SerializedName("routeid")
    private int routeId;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * Returns "" for a null author; getAutherimg, getContent and getTitle apply the same rule, so
     * their results are never null.
     */
    public String getAuther() {
        return author == null ? "" : author;
    }

    public void setAuther(String auther) {
        this.author = auther;
    }

    public int getAutherid() {
        return autherId;
    }

    public void setAutherid(int autherid) {
        this.autherId = autherid;
    }

    public String getAutherimg() {
        return autherImg == null ? "" : autherImg;
    }

    public void setAutherimg(String autherimg) {
        this.autherImg = autherimg;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returned as the int Gson parsed; no unit conversion or formatting happens here.
     */
    public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public int getFavcnt() {
        return favCount;
    }

    public void setFavcnt(int favcnt) {
        this.favCount = favcnt;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returned as the raw int from JSON; no boolean conversion happens here.
     */
    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getPraisecnt() {
        return praiseCount;
    }

    public void setPraisecnt(int praisecnt) {
        this.praiseCount = praisecnt;
    }

    public int getRouteid() {
        return routeId;
    }

    public void setRouteid(int routeid) {
        this.routeId = routeid;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
