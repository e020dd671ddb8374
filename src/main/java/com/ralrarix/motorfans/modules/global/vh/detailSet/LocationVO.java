/*
 * Row contract for a location entry with its name, type and longitude and latitude as strings. It
 * may also carry a linked topic.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;

public interface LocationVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getLocation();
    String getType();
    String getLon();
    String getLat();
    /**
     * @return 可能为{@code null}
     */
    @Nullable
    LabelOrCircleEntity getAssociatedTopic();
}
