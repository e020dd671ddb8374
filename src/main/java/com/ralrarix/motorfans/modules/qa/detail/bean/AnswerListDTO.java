/*
 * Holds one page of answers as Gson reads it from JSON: a digest value, a reply count and the list
 * of reply items, each taken from the JSON key named in its annotation. Plain getters and setters
 * expose the fields.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerListDTO {

    @SerializedName("digest")
    private int        digest;
    @SerializedName("replyNum")
    private int        replyNum;
    /**
     * Stays null when the JSON has no replyList key, so callers must check it before iterating.
     */
    @SerializedName("replyList")
    private List<ReplyListItemVO> replyList;

    public void setDigest(int digest) {
        this.digest = digest;
    }
    public int getDigest() {
        return digest;
    }
    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
    public int getReplyNum() {
        return replyNum;
    }
    public void setReplyList(List<ReplyListItemVO> replyList) {
        this.replyList = replyList;
    }
    public List<ReplyListItemVO> getReplyList() {
        return replyList;
    }

    @Override
    public String toString() {
        return "Response{" +
            "digest = '" + digest + '\'' + 
            ",replyNum = '" + replyNum + '\'' + 
            ",replyList = '" + replyList + '\'' + 
            "}";
    }
}
