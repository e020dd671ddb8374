/*
 * List data item for a recommend cell that exposes its image, subject, type and business id, all
 * as strings.
 */
package com.ralrarix.motorfans.modules.home.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface RecommendItemVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getImage();
    String getSubject();
    String getType();
    String getBusinessId();
}
