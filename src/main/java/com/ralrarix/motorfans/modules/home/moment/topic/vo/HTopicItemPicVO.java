/*
 * Combines BasicTopicItemVO with a Pandora row contract and adds the content image list from
 * TopicItemEntity; whether that list may be null is up to implementers.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface HTopicItemPicVO extends BasicTopicItemVO, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    List<TopicItemEntity.ContentImgsBean> getContentImgs();
}
