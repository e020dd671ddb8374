package com.ralrarix.motorfans.modules.address.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** A row of the address picker: a province or a city. */
public interface ChooseAddressVO2 extends DataSet.Data<ChooseAddressVO2, AbsViewHolder2<ChooseAddressVO2>> {
    String getName();
}
