package com.ralrarix.motorfans.entity.base;

import java.io.Serializable;
import java.util.List;

/**
 * A content of the feeds (moments, essays, videos) as the server sends it: its id and type, the
 * author, text, pictures, the circles it is in, the zone (hoop) it was posted to, the user's praise
 * and collect states, and the paging values (lastScore, dateline) of the list.
 */
public class IndexDTO implements Serializable {

    public int id;
    /** The content's type (moment_detail, essay_detail, banner_detail...). */
    public String type;
    public String subject;
    public String content;
    public List<ImageEntity> img;
    public AuthorEntity userInfo;
    /** The circles the content is in. */
    public List<TopicEntity> circleList;
    /** The zone it was posted to, or null/empty. */
    public String hoopId;
    /** Post time in seconds. */
    public long dateline;
    /** The list's sort score of this content (the next page starts after it). */
    public String lastScore;
    /** The recommender's context of the item (sent back with its logs). */
    public String context;
    /** The level the recommender put the item on (for the logs). */
    public String levelId;
    /** 1 when the user praised it. */
    public int praise;
    /** How many praised it. */
    public int praisecnt;
    /** How many comments it has. */
    public int replycnt;
    /** 1 when the user collected it. */
    public int collectStatus;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
