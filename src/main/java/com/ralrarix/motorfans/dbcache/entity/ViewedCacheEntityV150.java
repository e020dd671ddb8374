package com.ralrarix.motorfans.dbcache.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One content that a signed-in user viewed, kept on the phone (the "history" count of the Mine
 * tab): the user, the content's type and id, and when it was last viewed (ms).
 */
public class ViewedCacheEntityV150 extends LitePalSupport {

    private int uid;
    private String contentType;
    private String contentId;
    private long viewTime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getViewTime() {
        return viewTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }
}
