/*
 * Data contract for RecommendVH: it supplies the tag list the row shows, and is typed on the
 * project's own DataSet and AbsViewHolder rather than pandora's.
 */
package com.ralrarix.motorfans.modules.home.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.home.RecommendEntity;

import java.util.List;

public interface RecommendVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
     List<RecommendEntity> getRecommendList();
}
