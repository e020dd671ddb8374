package com.ralrarix.motorfans.modules.global.vh.feedflow.ad;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.BannerDtoEntity;

import osp.leobert.android.pandora.rv.DataSet;

/** An ad banner of a list (Pandora form of {@link AdvertisingVO}), shown by {@link AdvertisingVH2}. */
public interface AdvertisingVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    int getId();

    /** Where a tap leads (jump link and banner type). */
    BannerDtoEntity getBannerDtoEntity();

    /** The banner's picture. */
    String getAdvertisingUrl();
}
