package com.ralrarix.motorfans.group.vo;

/**
 * A circle's (short topic's) details as the server sends them: its id, name, logo and background
 * picture, how many users viewed and follow it, and whether the user follows it.
 */
public class ShortTopicDetailVo {
    public int id;
    public String title;
    public String logo;
    public String background;
    /** How many users viewed the circle. */
    public int view;
    /** How many users follow the circle. */
    public int fans;
    /** 0: the user does not follow the circle; 1: follows it. */
    public int followType;
}
