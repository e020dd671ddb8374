/*
 * Marker item for the "more" topic section; it implements the view-object interface and leaves the
 * given holder untouched.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.entity;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.home.moment.topic.vo.HTopicMoreVO;

public class TopicMoreSection implements HTopicMoreVO {
    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
    }
}
