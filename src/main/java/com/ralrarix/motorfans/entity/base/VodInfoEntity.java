package com.ralrarix.motorfans.entity.base;

import java.io.Serializable;
import java.util.List;

/**
 * A video of a content, as the server sends it: its ids, play address (link), duration in seconds,
 * the "width*height" size token (vodType, which tells landscape from portrait) and its cover pictures.
 */
public class VodInfoEntity implements Serializable {

    public int id;
    /** The video's file id on the video service. */
    public int fileId;
    /** The play address. */
    public String link;
    /** Seconds, as text. */
    public String duration;
    /** "width*height" of the video. */
    public String vodType;
    /** Cover pictures. */
    public List<ImageEntity> images;
}
