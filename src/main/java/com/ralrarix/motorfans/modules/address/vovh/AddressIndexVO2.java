package com.ralrarix.motorfans.modules.address.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** The letter heading a group of provinces or cities (the side bar jumps to it). */
public class AddressIndexVO2 implements DataSet.Data<AddressIndexVO2, AbsViewHolder2<AddressIndexVO2>> {

    private final String section;

    public AddressIndexVO2(String section) {
        this.section = section;
    }

    public String getSection() {
        return section;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<AddressIndexVO2> viewHolder) {
        viewHolder.setData(this);
    }
}
