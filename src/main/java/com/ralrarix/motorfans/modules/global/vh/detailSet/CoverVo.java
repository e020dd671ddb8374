/*
 * Row data for a cover image, bound through the first holder framework and exposing only its image
 * URL.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface CoverVo extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getImgUrl();
}
