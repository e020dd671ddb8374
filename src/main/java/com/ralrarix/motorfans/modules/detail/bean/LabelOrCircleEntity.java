package com.ralrarix.motorfans.modules.detail.bean;

import java.io.Serializable;

/**
 * A label or a circle (short topic) a post is filed under, as the server sends it: its id and
 * shortType, which says which kind of topic page it opens.
 */
public class LabelOrCircleEntity implements Serializable {

    private int id;
    private String shortType;

    public int getId() {
        return id;
    }

    public String getShortType() {
        return shortType;
    }
}
