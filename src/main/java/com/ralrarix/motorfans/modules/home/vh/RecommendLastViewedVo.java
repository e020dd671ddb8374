/*
 * Marker data type with no members of its own, bound by RecommendLastViewedVH.
 */
package com.ralrarix.motorfans.modules.home.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface RecommendLastViewedVo  extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
}
