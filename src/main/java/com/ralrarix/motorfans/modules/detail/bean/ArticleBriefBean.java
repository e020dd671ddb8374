package com.ralrarix.motorfans.modules.detail.bean;

/** A post's brief counters as the server sends them: whether the user praised it, its praises and replies. */
public class ArticleBriefBean {
    public int praise;
    public int praisecnt;
    public int replycnt;
}
