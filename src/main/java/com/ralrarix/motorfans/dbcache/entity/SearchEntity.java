package com.ralrarix.motorfans.dbcache.entity;

import org.litepal.crud.LitePalSupport;

/** One searched keyword, kept as history; flag tells which search it belongs to (e.g. 4 rental motors). */
public class SearchEntity extends LitePalSupport {

    public String name;
    public int flag;
    /** When it was searched (milliseconds). */
    public long time;
}
