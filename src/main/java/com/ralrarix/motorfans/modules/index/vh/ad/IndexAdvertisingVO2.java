package com.ralrarix.motorfans.modules.index.vh.ad;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.BannerDtoEntity;
import com.ralrarix.motorfans.modules.index.vh.BaseIndexVO2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * An ad in the home feed: its picture banner and the address it opens.
 */
public interface IndexAdvertisingVO2 extends BaseIndexVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getAdvertisingUrl();

    BannerDtoEntity getBannerDtoEntity();
}
