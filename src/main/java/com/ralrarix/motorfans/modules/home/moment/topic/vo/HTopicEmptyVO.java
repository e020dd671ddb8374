/*
 * Marker interface with no methods, typed to the in-app DataSet and AbsViewHolder, not Pandora's.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vo;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface HTopicEmptyVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
}
