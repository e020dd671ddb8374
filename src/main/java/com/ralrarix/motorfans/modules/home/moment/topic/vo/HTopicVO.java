/*
 * Holds the parts of a topic section as public fields: an empty-state section, a more section and
 * the list of topic items, each null until assigned.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vo;

import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicEmptySection;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicMoreSection;

import java.util.List;

public class HTopicVO {

    public TopicEmptySection topicEmptyVO;

    public TopicMoreSection topicMoreVO;

    public List<TopicItemEntity> taskList;
}
