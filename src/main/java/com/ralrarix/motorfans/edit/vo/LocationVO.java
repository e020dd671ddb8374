/*
 * Read-only location row data: a temporary flag, display text, and longitude and latitude as
 * strings, bindable to a holder.
 */
package com.ralrarix.motorfans.edit.vo;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface LocationVO extends DataSet.Data<DataSet.Data,AbsViewHolder<DataSet.Data>>{

    boolean isTmpLocation();

    String getLocation();

    String getLon();

    String getLat();
}
