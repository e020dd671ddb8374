package com.ralrarix.motorfans.ad.mob.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * A Mob ad slot in a list of the older adapter: its style ("1" left picture, "2" right, "3" big)
 * and its ad point.
 */
public interface MobAdVO1 extends DataSet.Data<MobAdVO1, AbsViewHolder<DataSet.Data>> {
    String getStyle();

    String getAdPoint();
}
