/*
 * Marker interface with no methods on the in-app DataSet, bound to AbsViewHolder rather than
 * AbsViewHolder2.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vo;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface HTopicMoreVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
}
