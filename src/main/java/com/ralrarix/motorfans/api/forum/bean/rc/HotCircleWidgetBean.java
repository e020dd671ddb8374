package com.ralrarix.motorfans.api.forum.bean.rc;

import com.ralrarix.motorfans.entity.base.TopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the "hot circles" widget of the follow feed, as the server sends it: a title and the
 * circles to show on it. A widget without circles is not shown.
 */
public class HotCircleWidgetBean implements Serializable {

    public String title;
    public List<TopicEntity> circleList;

    public String getTitle() {
        return title;
    }

    public List<TopicEntity> getCircleList() {
        return circleList;
    }
}
