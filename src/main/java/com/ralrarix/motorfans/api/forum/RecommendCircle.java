package com.ralrarix.motorfans.api.forum;

/** A circle (short topic) the server recommends to follow. */
public class RecommendCircle {
    public int shortTopicId;
    public int type;
    public String name;
    public String titleImgs;
}
