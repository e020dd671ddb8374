/*
 * Holds the rows of the topic list as two stacked sub data sets: a single nearby-riders entry
 * followed by topic groups. The nearby entry is created once and afterwards only mutated, while
 * topic groups are appended and cleared. The recommended group is tracked in recommendTopicGroup,
 * so later loads and follow changes edit it in place instead of adding a second one. Changes to
 * existing items are bracketed by startTransaction and endTransaction.
 */
package com.ralrarix.motorfans.modules.home.moment.topic;

import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicGroupEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

public class TopicDataSet extends PandoraWrapperRvDataSet<DataSet.Data> {
    RealDataSet<DataSet.Data> nearByRealDataSet;
    RealDataSet<DataSet.Data> topicRealDataSet;

    NearByRidingEntity nearByUser;
    TopicGroupEntity recommendTopicGroup;


    public TopicDataSet() {
        super(Pandora.wrapper());
        nearByRealDataSet = Pandora.real();
        topicRealDataSet = Pandora.real();

        // The order of addSub fixes display order, so the nearby entry comes before every topic
        // group.
        addSub(nearByRealDataSet);
        addSub(topicRealDataSet);

        // The nearby entry exists from the start, even before any rider data arrives.
        nearByUser = new NearByRidingEntity();
        nearByRealDataSet.add(nearByUser);

    }

    /**
     * Copies the list and total into the existing entry rather than replacing it, so the row keeps
     * its place in nearByRealDataSet.
     */
    public void setNearByUserList(NearByRidingEntity list) {
        startTransaction();
        nearByUser.setList(list.getList());
        nearByUser.setTotalNums(list.getTotalNums());
        endTransaction();
    }

    public void appendTopic(TopicGroupEntity topicGroupEntity) {
        topicRealDataSet.add(topicGroupEntity);
    }

    public void clearData() {
        topicRealDataSet.clearAllData();
        // Forgetting the group makes the next setRecommendTopic create and append a fresh one.
        recommendTopicGroup = null;
    }

    /**
     * Sets the follow type on each recommended item whose short topic id equals topicId. It
     * returns early when there is no group or its list is empty, and calls notifyChanged once
     * after the loop.
     */
    public void updateRecommendFollowStatue(int followType, int topicId) {

        if (null == recommendTopicGroup || Check.isListNullOrEmpty(recommendTopicGroup.getList())) {
            return;
        }

        startTransaction();
        for (TopicItemEntity entity : recommendTopicGroup.getList()) {
            if (entity.getShortTopicId() == topicId) {
                entity.setFollowType(followType);
            }
        }
        endTransaction();
        notifyChanged();
    }

    public void setRecommendTopic(List<TopicItemEntity> list) {
        if (null != recommendTopicGroup) {
            startTransaction();
            recommendTopicGroup.setList(list);
            endTransaction();
        } else {
            // Created on first use and appended after any topic groups already present.
            recommendTopicGroup = new TopicGroupEntity("type_recommend", list);
            topicRealDataSet.add(recommendTopicGroup);
        }

        // Both branches reset the change flag to false.
        recommendTopicGroup.setChange(false);
    }

    public void updateRecommendChangeStatue(boolean recommendChange) {
        if (null != recommendTopicGroup) {
            startTransaction();
            recommendTopicGroup.setChange(recommendChange);
            endTransaction();
        }
    }
}
