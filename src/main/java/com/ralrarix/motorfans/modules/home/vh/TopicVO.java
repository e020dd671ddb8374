/*
 * Row data for the home adapter's DataSet that exposes the list of TopicEntity items a topic row
 * displays.
 */
package com.ralrarix.motorfans.modules.home.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.home.TopicEntity;

import java.util.List;

public interface TopicVO extends DataSet.Data<DataSet.Data ,AbsViewHolder<DataSet.Data>> {
    List<TopicEntity> getTopicList();
}
