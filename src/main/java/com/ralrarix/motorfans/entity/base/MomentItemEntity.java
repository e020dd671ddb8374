package com.ralrarix.motorfans.entity.base;

import java.io.Serializable;
import java.util.List;

/**
 * A moment (post) as the server sends it for the video lists: the content (id, type, title, text,
 * pictures, its videos), its author, the user's praise/collect/follow states and the counts.
 */
public class MomentItemEntity implements Serializable {

    public int id;
    public String type;
    public String title;
    public String content;
    public String auther;
    public int autherid;
    public String autherimg;
    /** The author's gender ("1" male, "2" female). */
    public String gender;
    /** The user's follow state of the author (as the server gives it; "2" not followed). */
    public String followType;
    /** Post time in seconds. */
    public long dateline;
    public String location;
    public List<ImageEntity> image;
    public List<VodInfoEntity> vodInfo;
    public int praise;
    public int praisecnt;
    public int replycnt;
    public int relatedId;
    public Integer collectState;
}
