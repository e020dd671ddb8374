/*
 * Row contract for an image with a caption, bound through the first holder framework.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface ImageVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getDesc();
    String getImageUrl();
}
