package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One followed circle (short topic) in the strip above the moments: its id and type (to open it),
 * name, cover pictures and the count of new posts since the user last looked, which clearNewNum
 * resets once the user opens it. The followed topics (home.moment.topic.entity.TopicItemEntity)
 * are the items, handed over by Utility.transform.
 */
public interface MomentFollowItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    int getShortTopicId();

    String getShortType();

    String getName();

    String getTitleImgs();

    int getNewNum();

    void clearNewNum();
}
