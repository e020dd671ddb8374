package com.ralrarix.motorfans.message.vh;

/**
 * One kind of notice in the news tab's overview (MessageNotifyTopVH2): its type (2 system,
 * 3 praise, 4 follow, 6 customer service, else @ mentions), title, latest text and unread count.
 */
public interface MessageNotifyTopVO2 {
    int getType();

    String getTitle();

    String getContent();

    /** Unread notices of this kind. */
    int getRedNot();
}
