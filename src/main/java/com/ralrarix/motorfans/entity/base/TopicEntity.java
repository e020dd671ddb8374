package com.ralrarix.motorfans.entity.base;

import java.io.Serializable;

/** A circle (short topic) a content belongs to, as the feed lists it. */
public class TopicEntity implements Serializable {

    /** The circle's id. */
    private String shortTopicId;
    /** The circle's kind (the detail screen's "type"). */
    private String shortType;
    private String name;

    /** The circle's id (= shortTopicId). */
    public String getId() {
        return shortTopicId;
    }

    public String getShortTopicId() {
        return shortTopicId;
    }

    public void setShortTopicId(String shortTopicId) {
        this.shortTopicId = shortTopicId;
    }

    public String getShortType() {
        return shortType;
    }

    public void setShortType(String shortType) {
        this.shortType = shortType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The circle's name as a moment's "from circle" row shows it. */
    public String getCircleName() {
        return name;
    }
}
