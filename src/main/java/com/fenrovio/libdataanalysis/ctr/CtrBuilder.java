package com.fenrovio.libdataanalysis.ctr;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One item of a list for the click-through statistics (CTR): what was shown (reality id, type and
 * name), where (page and event id, position) and how often it was shown and clicked. The setters
 * return the builder so that calls can be chained; Kotlin callers can also assign the fields.
 */
public class CtrBuilder {

    public String realityId;
    public String realityType;
    public String realityName;
    public String pageId;
    public String eventId;
    public String levelId;
    public String context;
    public String tag;
    public String goodsId;
    public String goodsType;
    public String goodsSource;
    public String liveId;
    public String type;
    public String city;
    /** Distance of the item (a dealer) from the user, as the list shows it. */
    public String distance;
    /** Position of the item in its list; -1 when unknown. */
    public int location = -1;
    public String exposure_times;
    public String click_times;

    public CtrBuilder setRealityId(String realityId) {
        this.realityId = realityId;
        return this;
    }

    public CtrBuilder setRealityType(String realityType) {
        this.realityType = realityType;
        return this;
    }

    public CtrBuilder setRealityName(String realityName) {
        this.realityName = realityName;
        return this;
    }

    public CtrBuilder setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public CtrBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public CtrBuilder setLevelId(String levelId) {
        this.levelId = levelId;
        return this;
    }

    public CtrBuilder setContext(String context) {
        this.context = context;
        return this;
    }

    public CtrBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public CtrBuilder setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public CtrBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public CtrBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public CtrBuilder setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public CtrBuilder setLocation(int location) {
        this.location = location;
        return this;
    }

    /** How many times the item was shown, as text ("1"). */
    public CtrBuilder setExpTime(String exposureTimes) {
        this.exposure_times = exposureTimes;
        return this;
    }

    /** How many times the item was clicked, as text ("0"). */
    public CtrBuilder setClickTime(String clickTimes) {
        this.click_times = clickTimes;
        return this;
    }

    public CtrBuilder setExposure_times(String exposureTimes) {
        return setExpTime(exposureTimes);
    }

    public CtrBuilder setClick_times(String clickTimes) {
        return setClickTime(clickTimes);
    }

    /** Items with the same key are one entry of the statistics: counts add up. */
    @NonNull
    public String key() {
        return pageId + "|" + eventId + "|" + realityType + "|" + realityId;
    }

    static int count(String times) {
        if (times == null) return 0;
        try {
            return Integer.parseInt(times.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The fields sent to the server (names as the server reads them); unset ones are left out. */
    @NonNull
    Map<String, Object> toUploadMap(int exposures, int clicks) {
        Map<String, Object> map = new LinkedHashMap<>();
        put(map, "reality_id", realityId);
        put(map, "reality_type", realityType);
        put(map, "reality_name", realityName);
        put(map, "page_id", pageId);
        put(map, "event_id", eventId);
        put(map, "level_id", levelId);
        put(map, "context", context);
        put(map, "tag", tag);
        put(map, "goods_id", goodsId);
        put(map, "goods_type", goodsType);
        put(map, "goods_source", goodsSource);
        put(map, "live_id", liveId);
        put(map, "type", type);
        put(map, "city", city);
        put(map, "distance", distance);
        if (location >= 0) map.put("location", location);
        map.put("exposure_times", String.valueOf(exposures));
        map.put("click_times", String.valueOf(clicks));
        return map;
    }

    private static void put(Map<String, Object> map, String key, String value) {
        if (value != null) map.put(key, value);
    }

    CtrBuilder copy() {
        CtrBuilder b = new CtrBuilder();
        b.realityId = realityId;
        b.realityType = realityType;
        b.realityName = realityName;
        b.pageId = pageId;
        b.eventId = eventId;
        b.levelId = levelId;
        b.context = context;
        b.distance = distance;
        b.tag = tag;
        b.goodsId = goodsId;
        b.goodsType = goodsType;
        b.goodsSource = goodsSource;
        b.liveId = liveId;
        b.type = type;
        b.city = city;
        b.location = location;
        b.exposure_times = exposure_times;
        b.click_times = click_times;
        return b;
    }
}
