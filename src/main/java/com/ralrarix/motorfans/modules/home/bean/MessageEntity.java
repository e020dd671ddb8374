package com.ralrarix.motorfans.modules.home.bean;

import java.io.Serializable;

/**
 * The user's unread counts as the server reports them: all notices (comments, praise, follows,
 * system notices) and news messages.
 */
public class MessageEntity implements Serializable {

    public int allNoticeCnt;
    public int normMessage;

    public int getAllNoticeCnt() {
        return allNoticeCnt;
    }

    public int getNormMessage() {
        return normMessage;
    }

    /** The count the notification entries show: every unread notice, never below 0. */
    public int countAllNotify() {
        return Math.max(0, allNoticeCnt);
    }
}
