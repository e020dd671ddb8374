package com.ralrarix.motorfans.dbcache.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A JSON text kept in the database under a tag until it is used (e.g. "ctr_tag": click and view
 * counts that UpdateLogAndCtrService uploads).
 */
public class JsonCacheEntity extends LitePalSupport {

    private String tag;
    private String content;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
