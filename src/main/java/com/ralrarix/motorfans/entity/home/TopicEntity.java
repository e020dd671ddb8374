/*
 * Holds one topic record filled by Gson, with each field read from the JSON key of the same name;
 * the counts arrive as strings, and a missing topicId stays 0.
 */
package com.ralrarix.motorfans.entity.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicEntity implements Serializable {

    /**
     * Gson leaves this at the int default of 0 when the key is absent, so 0 cannot be told apart
     * from a missing id.
     */
    @SerializedName("topicId")
    public int topicId;
    @SerializedName("type")
    public String type;
    @SerializedName("topicName")
    public String topicName;
    @SerializedName("topicDetail")
    public String topicDetail;
    @SerializedName("relatedType")
    public String relatedType;
    @SerializedName("participateNum")
    public String participateNum;
    @SerializedName("viewCount")
    public String viewCount;
    @SerializedName("digest")
    public String digest;
}
