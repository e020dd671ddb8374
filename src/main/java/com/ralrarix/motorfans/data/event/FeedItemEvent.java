/*
 * Holds the event identifiers that a feed item reports for item clicks, video clicks, big- and
 * small-screen video plays and advertising entries, each in an old and a jdd variant, plus a tag
 * name and a ctr page id. No field is derived from another, and none is required to be set. Unset
 * fields read back as null, except through the three getters that turn null into an empty string.
 */
package com.ralrarix.motorfans.data.event;

import com.ralrarix.motorfans.modules.home.recommend.IRecommendEvent;
import com.ralrarix.motorfans.modules.home.tag.ITagEvent;

public class FeedItemEvent implements IRecommendEvent, ITagEvent {

    /**
     * 上报的点击item事件, 旧数据
     */
    private String oldItemEvent;

    /**
     * 上报的点击video事件，旧数据
     */
    private String oldVideoEvent;

    /**
     * 上报的click item事件，新数据
     */
    private String jddItemEvent;

    /**
     * 上报的 click video事件，新数据
     */
    private String jddVideoEvent;

    /**
     * 上报的 play 大屏视频事件,新数据
     */
    private String jddBigVideoEvent;

    /**
     * 上报的 play 小屏视频事件,新数据
     */
    private String jddSmalVideoEvent;

    /**
     * 标签名称
     */
    private String tagName;

    /**
     * 旧广告数据
     */
    private String oldAdvertisingEvent;
    /**
     * New-data counterpart of oldAdvertisingEvent; its getter returns null while it is unset.
     */
    private String jddAdvertisingEvent;

    public String getOldItemEvent() {
        return oldItemEvent;
    }

    /**
     * The parameter is named eventId, but only oldItemEvent is written; the separate eventId field
     * stays as it was.
     */
    public void setOldItemEvent(String eventId) {
        this.oldItemEvent = eventId;
    }

    public String getOldVideoEvent() {
        return oldVideoEvent;
    }

    public void setOldVideoEvent(String oldVideoEvent) {
        this.oldVideoEvent = oldVideoEvent;
    }

    public String getJddItemEvent() {
        return jddItemEvent;
    }

    public void setJddItemEvent(String jddItemEvent) {
        this.jddItemEvent = jddItemEvent;
    }

    public String getJddVideoEvent() {
        return jddVideoEvent;
    }

    public void setJddVideoEvent(String jddVideoEvent) {
        this.jddVideoEvent = jddVideoEvent;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getOldAdvertisingEvent() {
        return oldAdvertisingEvent;
    }

    public void setOldAdvertisingEvent(String oldAdvertisingEvent) {
        this.oldAdvertisingEvent = oldAdvertisingEvent;
    }


    public String getJddAdvertisingEvent() {
        return jddAdvertisingEvent;
    }

    public void setJddAdvertisingEvent(String jddAdvertisingEvent) {
        this.jddAdvertisingEvent = jddAdvertisingEvent;
    }

    /**
     * Stored on its own; nothing in this class fills it from the old or jdd event fields or keeps
     * them in step.
     */
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getJddBigVideoEvent() {
        // Null is mapped to an empty string so callers can use the value without a null check; an
        // unset value and an explicitly set empty string read back the same.
        if (null == jddBigVideoEvent) return "";

        return jddBigVideoEvent;
    }

    public void setJddBigVideoEvent(String jddBigVideoEvent) {
        this.jddBigVideoEvent = jddBigVideoEvent;
    }

    public String getJddSmalVideoEvent() {
        // Same null-to-empty mapping as the big-video getter.
        if(null == jddSmalVideoEvent) return "";
        return jddSmalVideoEvent;
    }

    public void setJddSmalVideoEvent(String jddSmalVideoEvent) {
        this.jddSmalVideoEvent = jddSmalVideoEvent;
    }


    /**
     * ctr 上报需要的参数
     */
    private String ctrPageId;

    public String getCtrPageId() {
        // Gives an empty string rather than null while no page id has been set.
        if (null == ctrPageId) return "";
        return ctrPageId;
    }

    public void setCtrPageId(String ctrPageId) {
        this.ctrPageId = ctrPageId;
    }
}
