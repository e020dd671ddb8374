package com.ralrarix.motorfans.mine.bean;

/**
 * A user on the signed-in user's auto-reply blacklist, as the server lists it.
 */
public class BlackItemEntity {
    /** Id of the blacklist entry (what removing it sends). */
    public String blackid;
    public int userid;
    public String username;
    public String avatar;
    public int gender;
}
