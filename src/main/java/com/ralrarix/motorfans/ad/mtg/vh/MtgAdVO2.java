package com.ralrarix.motorfans.ad.mtg.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A Mintegral ad slot in a Pandora list: its ad point, unit id and style.
 */
public interface MtgAdVO2 extends DataSet.Data<MtgAdVO2, AbsViewHolder2<DataSet.Data>> {
    String getAdPoint();

    String getUnitId();

    String getStyle();
}
