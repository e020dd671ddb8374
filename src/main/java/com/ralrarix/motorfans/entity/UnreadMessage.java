/*
 * Unread-counter response. ResponseData holds counts for notifications, system and normal
 * messages, plus the mine-notify flag compared against the two string constants.
 */
package com.ralrarix.motorfans.entity;

public class UnreadMessage extends SimpleResult {

    public static final String TYPE_MINE_NOTIFY = "1";//我的通知
    public static final String TYPE_MINE_UN_NOTIFY = "0";//我未读的通知

    /**
     * Declares no members or retention, so it only marks a name.
     */
    @interface MessageMineType {
    }

    /**
     * notify : 0
     * sysMessage : 0
     * normMessage : 0
     * mineNotify:1   true:我的通知中存在未读  false:无
     * 我的通知
     */


    public ResponseData data;

    public static class ResponseData {
        public int notify;
        public int sysMessage;
        public int normMessage;
        public int mineNotify;
    }

}
