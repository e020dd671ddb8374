/*
 * Gson model of a question's detail response: author data, counters, two timestamps, a cover, a
 * title and two lists of content items. Each field is filled from the JSON key named in its
 * annotation, and some keys are spelled differently from the Java names (autherid, fav, viewcnt).
 * QuestionPageWholeVO reads this object to build the page's view models. It appends the link list
 * after the content list, and feeds the timestamps and author data to the info card.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionDetailDTO {

    /**
     * Read as an int. QuestionPageWholeVO passes it on as the ask time, widened to long.
     */
    @SerializedName("dateline")
    private int                  dateline;
    /**
     * Declared long, unlike dateline, which is an int. The info card compares the two values.
     */
    @SerializedName("updateTime")
    private long                 updateTime;
    @SerializedName("gender")
    private int                  gender;
    @SerializedName("followType")
    private int                  followType;
    @SerializedName("autherImg")
    private String               autherImg;
    /**
     * These entries are appended after the content entries when the page is built. They are
     * dropped if content is null.
     */
    @SerializedName("link")
    private List<QDetailContentBean>     link;
    @SerializedName("mid")
    private int                  mid;
    /**
     * When this is null, QuestionPageWholeVO builds no content section at all, even if link holds
     * items.
     */
    @SerializedName("content")
    private List<QDetailContentBean>     content;
    /**
     * Primitive fields such as this one stay 0 when their key is absent, which looks the same as a
     * real zero.
     */
    @SerializedName("praise")
    private int praise;
    @SerializedName("praisecnt")
    private int praisecnt;
    @SerializedName("relatedid")
    private int relatedid;
    /**
     * The JSON key is lowercase autherid, while the Java field and its accessors use autherId.
     */
    @SerializedName("autherid")
    private int autherId;
    @SerializedName("auther")
    private String auther;
    @SerializedName("location")
    private String location;
    @SerializedName("dynamicNum")
    private int dynamicNum;
    @SerializedName("id")
    private int    id;
    @SerializedName("replycnt")
    private int    replycnt;//回答数量
    @SerializedName("cover")
    private String cover;
    /**
     * The JSON key fav maps to the field collect, so getCollect and setCollect read and write that
     * key's value.
     */
    @SerializedName("fav")
    private int collect;
    @SerializedName("title")
    private String title;
    /**
     * Mapped from viewcnt. The info card formats it through Transformation.getViewCount.
     */
    @SerializedName("viewcnt")
    private int viewCnt;
    /**
     * This initializer applies when the JSON has no type key, because Gson builds this class
     * through its no-argument constructor and then sets only the keys that are present.
     */
    @SerializedName("type")
    private String type = "topic_detail";

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }
    public int getDateline() {
        return dateline;
    }
    public void setGender(int gender) {
        this.gender = gender;
    }
    public int getGender() {
        return gender;
    }
    public void setFollowType(int followType) {
        this.followType = followType;
    }
    public int getFollowType() {
        return followType;
    }
    public void setAutherImg(String autherImg) {
        this.autherImg = autherImg;
    }
    public String getAutherImg() {
        return autherImg;
    }
    public void setLink(List<QDetailContentBean> link) {
        this.link = link;
    }
    public List<QDetailContentBean> getLink() {
        return link;
    }
    public void setMid(int mid) {
        this.mid = mid;
    }
    public int getMid() {
        return mid;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }
    public void setContent(List<QDetailContentBean> content) {
        this.content = content;
    }
    public List<QDetailContentBean> getContent() {
        return content;
    }
    public void setPraise(int praise) {
        this.praise = praise;
    }
    public int getPraise() {
        return praise;
    }
    public void setPraisecnt(int praisecnt) {
        this.praisecnt = praisecnt;
    }
    public int getPraisecnt() {
        return praisecnt;
    }

    public void setRelatedid(int relatedid) {
        this.relatedid = relatedid;
    }
    public int getRelatedid() {
        return relatedid;
    }

    public void setAutherId(int autherId) {
        this.autherId = autherId;
    }
    public int getAutherId() {
        return autherId;
    }
    public void setAuther(String auther) {
        this.auther = auther;
    }
    public String getAuther() {
        return auther;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public String getLocation() {
        return location;
    }
    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }
    public int getDynamicNum() {
        return dynamicNum;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }
    public void setReplycnt(int replycnt) {
        this.replycnt = replycnt;
    }
    public int getReplycnt() {
        return replycnt;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public String getCover() {
        return cover;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCollect() {
        return collect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    /**
     * Uses the Java field names, so collect and viewCnt appear here instead of the JSON keys fav
     * and viewcnt.
     */
    @Override
    public String toString() {
        return "QuestionDetailDTO{" +
                "dateline=" + dateline +
                ", updateTime=" + updateTime +
                ", gender=" + gender +
                ", followType=" + followType +
                ", autherImg='" + autherImg + '\'' +
                ", link=" + link +
                ", mid=" + mid +
                ", type='" + type + '\'' +
                ", content=" + content +
                ", praise=" + praise +
                ", praisecnt=" + praisecnt +
                ", relatedid=" + relatedid +
                ", autherId=" + autherId +
                ", auther='" + auther + '\'' +
                ", location='" + location + '\'' +
                ", dynamicNum=" + dynamicNum +
                ", id=" + id +
                ", replycnt=" + replycnt +
                ", cover='" + cover + '\'' +
                ", collect=" + collect +
                ", title='" + title + '\'' +
                ", viewCnt=" + viewCnt +
                '}';
    }
}
