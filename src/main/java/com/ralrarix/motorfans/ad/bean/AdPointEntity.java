/*
 * Holds one server-configured ad placement: its provider, style, 1-based list position, page rule,
 * provider unit id and the slot it belongs to. Gson fills the annotated fields from the response.
 * saveToDb tags a batch with its slot and writes it through LitePal, and getFirstMobAd reads back
 * the first provider-"1" row for a slot. MobAdInjector uses isAndroidMob, getPosition and
 * getPageDisplay to decide whether an entry goes into a list and where.
 */
package com.ralrarix.motorfans.ad.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.ad.AdPoint;
import com.ralrarix.motorfans.util.Check;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class AdPointEntity extends LitePalSupport{
    @SerializedName("advertPlat")
    private String advertPlat;//广告渠道，1：admob，2：mtg
    @SerializedName("advertStyle")
    private String advertStyle;//广告类型
    @SerializedName("pageDisplay")
    private String pageDisplay;//展示规则，0：仅第一页
    @SerializedName("position")
    private int position;//广告位置，从1开始
    @SerializedName("extAdvertId")
    private String unitId;//广告渠道的广告单元id
    @SerializedName("id")
    private int serverId;//广告id

    /**
     * Not part of the JSON. saveToDb fills it before writing, getFirstMobAd queries on it, and
     * MobAdInjector.init(List) groups entries by it.
     */
    private String adPoint;//广告位，见 AdPoint

    public AdPointEntity() {
    }

    public void setAdvertPlat(String advertPlat) {
        this.advertPlat = advertPlat;
    }

    public String getAdvertPlat() {
        return advertPlat;
    }

    public void setAdvertStyle(String advertStyle) {
        this.advertStyle = advertStyle;
    }

    public String getAdvertStyle() {
        return advertStyle;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPageDisplay(String pageDisplay) {
        this.pageDisplay = pageDisplay;
    }

    public String getPageDisplay() {
        return pageDisplay;
    }

    public String getAdPoint() {
        return adPoint;
    }

    public void setAdPoint(String adPoint) {
        this.adPoint = adPoint;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }


    @Override
    public String toString() {
        return "Response{" +
                "advertPlat = '" + advertPlat + '\'' +
                ",advertStyle = '" + advertStyle + '\'' +
                ",unitId = '" + unitId + '\'' +
                ",id = '" + serverId + '\'' +
                ",position = '" + position + '\'' +
                ",pageDisplay = '" + pageDisplay + '\'' +
                ",adPoint = '" + adPoint + '\'' +
                "}";
    }

    /**
     * Every non-null entry gets the same slot id before the batch is written. A null or empty list
     * writes nothing.
     */
    public static void saveToDb(String adPoint,List<AdPointEntity> list){
        if (Check.isListNullOrEmpty(list)) return;
        // The read-only view shares the caller's elements, so setAdPoint below changes the
        // caller's objects too.
        List<AdPointEntity> uList = Collections.unmodifiableList(list);
        for (AdPointEntity i:uList) {
            if (null==i) continue;
            i.setAdPoint(adPoint);
        }
        LitePal.saveAll(uList);
    }

    public final static String PROVIDER_ADMOB="1";
    public final static String PROVIDER_MTG="2";

    public boolean isAndroidMtg(){
        return PROVIDER_MTG.equals(advertPlat);
    }

    public boolean isAndroidMob(){
        return PROVIDER_ADMOB.equals(advertPlat);
    }

    /**
     * Finds the first saved row of the slot whose provider is "1" (PROVIDER_ADMOB). Returns null
     * when no row matches, and also when the query throws, after printing the exception.
     */
    public static AdPointEntity getFirstMobAd(String adPoint){
        AdPointEntity rlt=null;
        try {
            rlt = LitePal
                    .where("adPoint = ? and advertPlat = ?",
                            String.valueOf(adPoint),"1")
                    .findFirst(AdPointEntity.class)
            ;
        }catch (Exception e){
            e.printStackTrace();
        }
        return rlt;
    }

    /**
     * 列表为空时仍需插入广告的广告位
     * @param __internalPageFlag 与 {@link AdPoint}相同
     */
    public static boolean injectForEmptyList(String __internalPageFlag){
        // The values compared are slot ids, whatever the parameter is called. "4", "5" and "6"
        // give true, and anything else, including null, gives false.
        return TextUtils.equals(__internalPageFlag,AdPoint.POINT_ARTICLE_DETAIL_RECOMMEND)
                ||TextUtils.equals(__internalPageFlag,AdPoint.POINT_MOMENT_DETAIL_RECOMMEND)
                || TextUtils.equals(__internalPageFlag,AdPoint.POINT_IMAGE_DETAIL)
                ;
    }

    /**
     * @see com.ralrarix.motorfans.ad.mob.vh.MobAdVOImpl
     */
    public int getModAdType(){
        // Each entity reports 0, so MobAdInjector.inject asks for a style-0 loader whatever
        // advertStyle holds.
        return 0;
    }
}
