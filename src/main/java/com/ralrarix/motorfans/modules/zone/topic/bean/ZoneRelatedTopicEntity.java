/*
 * Holds one topic linked to a zone, as Gson reads it from JSON. Each field is tied to a JSON name
 * by @SerializedName, and every int field is read through IntegerTypeAdapter. createDate is a long
 * and is read with Gson's default handling. objectFromData pulls one keyed member out of a JSON
 * string and hands its text to Gson. isShow derives visibility from status alone.
 */
package com.ralrarix.motorfans.modules.zone.topic.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.modules.global.IntegerTypeAdapter;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子关联话题.
 */
public class ZoneRelatedTopicEntity implements Serializable {

    @SerializedName("background")
    private String background;
    @SerializedName("createDate")
    private long createDate;
    @SerializedName("fans")
    @JsonAdapter(IntegerTypeAdapter.class)
    private int fans;
    /**
     * The JSON key is "autherid", and getAutherid/setAutherid read and write this field.
     */
    @SerializedName("autherid")
    @JsonAdapter(IntegerTypeAdapter.class)
    private int authorId;
    @SerializedName("dynamic")
    @JsonAdapter(IntegerTypeAdapter.class)
    private int dynamicCount;
    @SerializedName("followType")
    @JsonAdapter(IntegerTypeAdapter.class)
    private int followType;
    @SerializedName("intro")
    private String intro;
    @SerializedName("link")
    private String link;
    @SerializedName("id")
    @JsonAdapter(IntegerTypeAdapter.class)
    private int id;
    @SerializedName("logo")
    private String logo;
    @SerializedName("shortType")
    private String shortType;
    @SerializedName("status")
    @JsonAdapter(IntegerTypeAdapter.class)
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("view")
    @JsonAdapter(IntegerTypeAdapter.class)
    private int viewCount;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public double getCreateDate() {
        return createDate;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getAutherid() {
        return authorId;
    }

    public void setAutherid(int authorId) {
        this.authorId = authorId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getDynamic() {
        return dynamicCount;
    }

    public void setDynamic(int dynamicCount) {
        this.dynamicCount = dynamicCount;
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

    public String getShortType() {
        return shortType;
    }

    public void setShortType(String shortType) {
        this.shortType = shortType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getView() {
        return viewCount;
    }

    public void setView(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * 是否处于展示状态
     */
    public boolean isShow() {
        // Only a status of exactly 1 counts as shown. A status of 0, which is also the default
        // when the JSON has no status, gives false, as does any other value.
        return this.status == 1;
    }

    /**
     * Parses str as a JSON object, takes the value under key, and deserializes it. For example,
     * str {"topic":{"id":5,"status":1}} with key "topic" yields an entity with id 5 whose isShow
     * is true.
     */
    public static ZoneRelatedTopicEntity objectFromData(String str, String key) {

        try {
            // Throws JSONException when str is not a JSON object, which sends control to the catch
            // and on to the null return.
            JSONObject jsonObject = new JSONObject(str);
            // getString throws JSONException when key is absent. For a nested object it returns
            // the object's JSON text, which Gson then parses. Exceptions from Gson itself are not
            // caught here and reach the caller.
            return new Gson().fromJson(jsonObject.getString(key), ZoneRelatedTopicEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so callers must handle null as well as a parsed
        // entity.
        return null;
    }
}
