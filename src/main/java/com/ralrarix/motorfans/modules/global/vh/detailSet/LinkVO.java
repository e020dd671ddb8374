/*
 * Row contract for a linked item: type, id, title, image, description, relation type and link. It
 * also gives access to the underlying ContentBean.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

public interface LinkVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getType();

    String getId();

    String getTitle();

    String getImageUrl();

    String getContentDesc();

    String getRelationType();

    String getLink();

    ContentBean getContentBean();
}
