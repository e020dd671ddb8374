/*
 * Serializable holder for an article's ids, title, content, photo and video URLs, times, string
 * coordinates and forum id and name.
 */
package com.ralrarix.motorfans.entity;

import java.io.Serializable;
import java.util.List;

public class ArticleEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored instances readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    public int id;
    public int aid;
    public int tid;
    public String title;
    public String content;
    public List<String> photoUrls;
    public List<String> videoUrls;
    public long createTime;
    public String mytime;
    public String lon;
    public String lat;
    public String forumid;
    public String forumName;
}
