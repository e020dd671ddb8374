package com.ralrarix.motorfans.ad.mtg.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * A Mintegral ad slot in a list of the older adapter: its ad point, unit id and style ("1" left
 * picture, "2" right, "3" big).
 */
public interface MtgAdVO1 extends DataSet.Data<MtgAdVO1, AbsViewHolder<DataSet.Data>> {
    String getAdPoint();

    String getUnitId();

    String getStyle();
}
