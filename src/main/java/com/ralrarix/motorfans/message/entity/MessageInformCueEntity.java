/*
 * Gson model for the message-reminder response. It holds a description, a status string and a
 * count for each reminder category, filled through the @SerializedName keys, so renaming a Java
 * field does not change the JSON key it maps to. The string getters for the system-message,
 * praise, follow and official fields turn a missing value into an empty string. getRecRemindDesc
 * and getRemindStatus return the raw field, which is null when the key was absent. Missing count
 * keys leave the int fields at 0.
 */
package com.ralrarix.motorfans.message.entity;

import com.google.gson.annotations.SerializedName;

public class MessageInformCueEntity {

    @SerializedName("recSysMsgDesc")
    String recSysMsgDesc;
    @SerializedName("recPraFacDesc")
    String recPraFacDesc;
    @SerializedName("recFollowDesc")
    String recFollowDesc;
    @SerializedName("recRemindDesc")
    String recRemindDesc;
    @SerializedName("remindStatus")
    String remindStatus;
    @SerializedName("praiseFacStatus")
    String praiseFacStatus;
    @SerializedName("followsStatus")
    String followsStatus;
    @SerializedName("officialStatus")
    String officialStatus;

    /**
     * Counts are primitives, so an absent key reads as 0 rather than null; callers cannot tell
     * "zero" from "not sent".
     */
    @SerializedName("officialCnt")
    int officialCnt;
    @SerializedName("praFacCnt")
    int praFacCnt;
    @SerializedName("followsCnt")
    int followsCnt;
    @SerializedName("remindCnt")
    int remindCnt;

    public String getRecSysMsgDesc() {
        // Null becomes "", so callers can show or compare the text without a null check.
        return recSysMsgDesc == null ? "" : recSysMsgDesc;
    }

    public void setRecSysMsgDesc(String recSysMsgDesc) {
        this.recSysMsgDesc = recSysMsgDesc;
    }

    public String getRecPraFacDesc() {
        return recPraFacDesc == null ? "" : recPraFacDesc;
    }

    public void setRecPraFacDesc(String recPraFacDesc) {
        this.recPraFacDesc = recPraFacDesc;
    }

    public String getRecFollowDesc() {
        return recFollowDesc == null ? "" : recFollowDesc;
    }

    public void setRecFollowDesc(String recFollowDesc) {
        this.recFollowDesc = recFollowDesc;
    }

    public String getPraiseFacStatus() {
        return praiseFacStatus == null ? "" : praiseFacStatus;
    }

    public void setPraiseFacStatus(String praiseFacStatus) {
        this.praiseFacStatus = praiseFacStatus;
    }

    public String getFollowsStatus() {
        return followsStatus == null ? "" : followsStatus;
    }

    public void setFollowsStatus(String followsStatus) {
        this.followsStatus = followsStatus;
    }

    public String getOfficialStatus() {
        return officialStatus == null ? "" : officialStatus;
    }

    public void setOfficialStatus(String officialStatus) {
        this.officialStatus = officialStatus;
    }

    public int getOfficialCnt() {
        return officialCnt;
    }

    public void setOfficialCnt(int officialCnt) {
        this.officialCnt = officialCnt;
    }

    public int getPraFacCnt() {
        return praFacCnt;
    }

    public void setPraFacCnt(int praFacCnt) {
        this.praFacCnt = praFacCnt;
    }

    public int getFollowsCnt() {
        return followsCnt;
    }

    public void setFollowsCnt(int followsCnt) {
        this.followsCnt = followsCnt;
    }

    public String getRecRemindDesc() {
        // Unlike the other description getters this returns the field unchanged, so callers must
        // handle null when the server omitted recRemindDesc.
        return recRemindDesc;
    }

    public void setRecRemindDesc(String recRemindDesc) {
        this.recRemindDesc = recRemindDesc;
    }

    public String getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(String remindStatus) {
        this.remindStatus = remindStatus;
    }

    public int getRemindCnt() {
        return remindCnt;
    }

    public void setRemindCnt(int remindCnt) {
        this.remindCnt = remindCnt;
    }
}
