package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A brand that the brand pop-up offers: condition group 10 (brand), its id, name and logo; the key
 * is its id.
 */
public interface BrandVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    int getGroupIndex();

    int getBrandId();

    String getBrandName();

    String getBrandLogo();

    String getKey();
}
