package com.ralrarix.motorfans.message.entity;

/**
 * One message of a private conversation (server JSON): who wrote it (fromUid), its text or picture
 * (img) and when (createTime, milliseconds). uid/oppositeId name the conversation.
 */
public class ChatMessageEntity {
    private long id;
    private int uid;
    private int oppositeId;
    private int fromUid;
    private String content;
    private String img;
    private long createTime;

    public long getId() {
        return id;
    }

    public int getFromUid() {
        return fromUid;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getImg() {
        return img;
    }

    public long getCreateTime() {
        return createTime;
    }
}
