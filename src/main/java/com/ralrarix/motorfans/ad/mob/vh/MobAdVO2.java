package com.ralrarix.motorfans.ad.mob.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A Mob ad slot in a Pandora list: its style and its ad point.
 */
public interface MobAdVO2 extends DataSet.Data<MobAdVO2, AbsViewHolder2<DataSet.Data>> {
    String getStyle();

    String getAdPoint();
}
