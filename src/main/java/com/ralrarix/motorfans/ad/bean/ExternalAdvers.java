/*
 * Carries the ad configuration response as seventeen lists, with Gson binding each JSON key from
 * "0" to "16" to one field. Two static helpers spread the lists out by the same keys. saveAllToDb
 * passes each list to AdPointEntity.saveToDb with its slot id, and put2Map stores each list in a
 * caller's map, which MobAdInjector.init uses as its lookup table. The key strings in the
 * annotations, in saveAllToDb and in put2Map must agree with the AdPoint constants, because
 * nothing here links them.
 */
package com.ralrarix.motorfans.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ExternalAdvers {
    /**
     * Key "0" is AdPoint.POINT_SPLASH. Like every list here, it stays null when the response lacks
     * the key.
     */
    @SerializedName("0")
    private List<AdPointEntity> splashAds;
    @SerializedName("1")
    private List<AdPointEntity> indexFeedRecAds;
    @SerializedName("2")
    private List<AdPointEntity> indexFeedOtherAds;
    /**
     * Key "3" is the deprecated POINT_MOTOR_MOMENT slot, yet it is still bound, saved and mapped
     * like the other keys.
     */
    @SerializedName("3")
    private List<AdPointEntity> motorMomentAds;
    /**
     * Keys "4" and "5" are the article and moment detail recommendation slots. They are two of the
     * three slots that AdPointEntity.injectForEmptyList lets into an empty list.
     */
    @SerializedName("4")
    private List<AdPointEntity> articleRecAds;
    @SerializedName("5")
    private List<AdPointEntity> momentRecAds;
    /**
     * Key "6" is the image detail slot, the third slot allowed into an empty list.
     */
    @SerializedName("6")
    private List<AdPointEntity> imgPreviewAds;
    @SerializedName("7")
    private List<AdPointEntity> allCommentListAds;
    @SerializedName("8")
    private List<AdPointEntity> indexFeedActivityAds;
    @SerializedName("9")
    private List<AdPointEntity> cycleFavorAds;
    @SerializedName("10")
    private List<AdPointEntity> topicIndexAds;
    @SerializedName("11")
    private List<AdPointEntity> cycleMomentListAds;
    @SerializedName("12")
    private List<AdPointEntity> motorDetailAds;
    @SerializedName("13")
    private List<AdPointEntity> neoMotorListAds;
    @SerializedName("14")
    private List<AdPointEntity> hotMotorListAds;
    @SerializedName("15")
    private List<AdPointEntity> dealerListAds;
    /**
     * Key "16" is the home nearby slot. It is saved and mapped like the others but is not part of
     * the toString output.
     */
    @SerializedName("16")
    private List<AdPointEntity> nearByListAds;

    /**
     * No-argument constructor that Gson can use when it builds the response.
     */
    public ExternalAdvers() {
    }

    /**
     * Getters return the stored lists themselves, so a caller that edits one also changes this
     * response.
     */
    public List<AdPointEntity> getSplashAds() {
        return splashAds;
    }

    public void setSplashAds(List<AdPointEntity> splashAds) {
        this.splashAds = splashAds;
    }

    public List<AdPointEntity> getIndexFeedRecAds() {
        return indexFeedRecAds;
    }

    public void setIndexFeedRecAds(List<AdPointEntity> indexFeedRecAds) {
        this.indexFeedRecAds = indexFeedRecAds;
    }

    public List<AdPointEntity> getIndexFeedOtherAds() {
        return indexFeedOtherAds;
    }

    public void setIndexFeedOtherAds(List<AdPointEntity> indexFeedOtherAds) {
        this.indexFeedOtherAds = indexFeedOtherAds;
    }

    public List<AdPointEntity> getMotorMomentAds() {
        return motorMomentAds;
    }

    public void setMotorMomentAds(List<AdPointEntity> motorMomentAds) {
        this.motorMomentAds = motorMomentAds;
    }

    public List<AdPointEntity> getArticleRecAds() {
        return articleRecAds;
    }

    public void setArticleRecAds(List<AdPointEntity> articleRecAds) {
        this.articleRecAds = articleRecAds;
    }

    public List<AdPointEntity> getMomentRecAds() {
        return momentRecAds;
    }

    public void setMomentRecAds(List<AdPointEntity> momentRecAds) {
        this.momentRecAds = momentRecAds;
    }

    public List<AdPointEntity> getImgPreviewAds() {
        return imgPreviewAds;
    }

    public void setImgPreviewAds(List<AdPointEntity> imgPreviewAds) {
        this.imgPreviewAds = imgPreviewAds;
    }

    public List<AdPointEntity> getAllCommentListAds() {
        return allCommentListAds;
    }

    public void setAllCommentListAds(List<AdPointEntity> allCommentListAds) {
        this.allCommentListAds = allCommentListAds;
    }

    public List<AdPointEntity> getIndexFeedActivityAds() {
        return indexFeedActivityAds;
    }

    public void setIndexFeedActivityAds(List<AdPointEntity> indexFeedActivityAds) {
        this.indexFeedActivityAds = indexFeedActivityAds;
    }

    public List<AdPointEntity> getCycleFavorAds() {
        return cycleFavorAds;
    }

    public void setCycleFavorAds(List<AdPointEntity> cycleFavorAds) {
        this.cycleFavorAds = cycleFavorAds;
    }

    public List<AdPointEntity> getTopicIndexAds() {
        return topicIndexAds;
    }

    public void setTopicIndexAds(List<AdPointEntity> topicIndexAds) {
        this.topicIndexAds = topicIndexAds;
    }

    public List<AdPointEntity> getCycleMomentListAds() {
        return cycleMomentListAds;
    }

    public void setCycleMomentListAds(List<AdPointEntity> cycleMomentListAds) {
        this.cycleMomentListAds = cycleMomentListAds;
    }

    public List<AdPointEntity> getMotorDetailAds() {
        return motorDetailAds;
    }

    public void setMotorDetailAds(List<AdPointEntity> motorDetailAds) {
        this.motorDetailAds = motorDetailAds;
    }

    public List<AdPointEntity> getNeoMotorListAds() {
        return neoMotorListAds;
    }

    public void setNeoMotorListAds(List<AdPointEntity> neoMotorListAds) {
        this.neoMotorListAds = neoMotorListAds;
    }

    public List<AdPointEntity> getHotMotorListAds() {
        return hotMotorListAds;
    }

    public void setHotMotorListAds(List<AdPointEntity> hotMotorListAds) {
        this.hotMotorListAds = hotMotorListAds;
    }

    public List<AdPointEntity> getDealerListAds() {
        return dealerListAds;
    }

    public void setDealerListAds(List<AdPointEntity> dealerListAds) {
        this.dealerListAds = dealerListAds;
    }

    public List<AdPointEntity> getNearByListAds() {
        return nearByListAds;
    }

    public void setNearByListAds(List<AdPointEntity> nearByListAds) {
        this.nearByListAds = nearByListAds;
    }

    @Override
    public String toString() {
        // Each list prints through AdPointEntity.toString, giving one Response{...} block per
        // entry.
        return "ExternalAdvers{" +
                "splashAds=" + splashAds +
                ", indexFeedRecAds=" + indexFeedRecAds +
                ", indexFeedOtherAds=" + indexFeedOtherAds +
                ", motorMomentAds=" + motorMomentAds +
                ", articleRecAds=" + articleRecAds +
                ", momentRecAds=" + momentRecAds +
                ", imgPreviewAds=" + imgPreviewAds +
                ", allCommentListAds=" + allCommentListAds +
                ", indexFeedActivityAds=" + indexFeedActivityAds +
                ", cycleFavorAds=" + cycleFavorAds +
                ", topicIndexAds=" + topicIndexAds +
                ", cycleMomentListAds=" + cycleMomentListAds +
                ", motorDetailAds=" + motorDetailAds +
                ", neoMotorListAds=" + neoMotorListAds +
                ", hotMotorListAds=" + hotMotorListAds +
                ", dealerListAds=" + dealerListAds +
                '}';
    }

    /**
     * Does nothing for a null response. Otherwise each list is written under its slot id in key
     * order "0" to "16". saveToDb's own check skips lists that are null or empty. Each saved
     * entity gets its adPoint set to the key it came under, so every entry of dealerListAds ends
     * up with "15".
     */
    public static void saveAllToDb(ExternalAdvers response){
        if (null==response) return;
        AdPointEntity.saveToDb("0",response.splashAds);
        AdPointEntity.saveToDb("1",response.indexFeedRecAds);
        AdPointEntity.saveToDb("2",response.indexFeedOtherAds);

        AdPointEntity.saveToDb("3",response.motorMomentAds);
        AdPointEntity.saveToDb("4",response.articleRecAds);
        AdPointEntity.saveToDb("5",response.momentRecAds);

        AdPointEntity.saveToDb("6",response.imgPreviewAds);
        AdPointEntity.saveToDb("7",response.allCommentListAds);
        AdPointEntity.saveToDb("8",response.indexFeedActivityAds);

        AdPointEntity.saveToDb("9",response.cycleFavorAds);
        AdPointEntity.saveToDb("10",response.topicIndexAds);
        AdPointEntity.saveToDb("11",response.cycleMomentListAds);

        AdPointEntity.saveToDb("12",response.motorDetailAds);
        AdPointEntity.saveToDb("13",response.neoMotorListAds);
        AdPointEntity.saveToDb("14",response.hotMotorListAds);
        AdPointEntity.saveToDb("15",response.dealerListAds);

        AdPointEntity.saveToDb("16",response.nearByListAds);
    }

    /**
     * There is no null check, so response must be non-null. All seventeen keys are written, so a
     * null field replaces the map's old value for that key with null. Keys outside "0" to "16" are
     * left as they were. The map receives the response's own list objects, so anything added
     * through the map also lands in the response.
     */
    public static void put2Map(ExternalAdvers response, Map<String,List<AdPointEntity>> map){
        map.put("0",response.splashAds);
        map.put("1",response.indexFeedRecAds);
        map.put("2",response.indexFeedOtherAds);

        map.put("3",response.motorMomentAds);
        map.put("4",response.articleRecAds);
        map.put("5",response.momentRecAds);

        map.put("6",response.imgPreviewAds);
        map.put("7",response.allCommentListAds);
        map.put("8",response.indexFeedActivityAds);

        map.put("9",response.cycleFavorAds);
        map.put("10",response.topicIndexAds);
        map.put("11",response.cycleMomentListAds);

        map.put("12",response.motorDetailAds);
        map.put("13",response.neoMotorListAds);
        map.put("14",response.hotMotorListAds);
        map.put("15",response.dealerListAds);

        map.put("16",response.nearByListAds);
    }
}
