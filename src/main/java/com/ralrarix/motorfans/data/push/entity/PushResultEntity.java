package com.ralrarix.motorfans.data.push.entity;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

/**
 * A push message's data (the JSON extra of a push): what it shows and what it opens. A content
 * block (ContentBean: id of the content it opens, content, contentDesc, link — the address it opens
 * when relationType is "link" —, relationType, e.g. "moment_detail", "essay_detail", "link");
 * Serializable, so it can travel in an intent to the in-app notification.
 */
public class PushResultEntity extends ContentBean {

    public String title;
    public String imgUrl;
    public String jumpUrl;
    /** The message list it belongs to; blank for content pushes. */
    public String msgListType;
    public String notifyId;
    public String notifyType;
    /** The user it was sent to. */
    public String userId;

    public String getNotifyId() {
        return notifyId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
