package com.ralrarix.motorfans.data.push.entity;

import java.io.Serializable;

/**
 * A push message's data (the JSON extra of a push): what it shows and what it opens. Serializable,
 * so it can travel in an intent to the in-app notification.
 */
public class PushResultEntity implements Serializable {

    /** The id of the content it opens. */
    public String id;
    public String title;
    public String content;
    public String contentDesc;
    public String imgUrl;
    /** The address it opens when relationType is "link". */
    public String link;
    public String jumpUrl;
    /** The kind of content it opens (e.g. "moment_detail", "essay_detail", "link"). */
    public String relationType;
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
