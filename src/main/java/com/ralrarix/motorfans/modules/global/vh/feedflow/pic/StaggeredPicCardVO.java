/*
 * Data for a three-image staggered card: the three image URLs plus the shared card info it
 * inherits.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * 交错图片 数据结构
 */
public interface StaggeredPicCardVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>>, StaggeredPicCardInfo {
    public String getPic1Url();
    public String getPic2Url();
    public String getPic3Url();
}
