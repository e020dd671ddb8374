package com.ralrarix.motorfans.modules.address.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The top row of the province list: the city the phone was located in (a tap chooses it), or, with
 * no location, the hint that location permission is off (which the user may close).
 */
public class LocationVO2 implements DataSet.Data<LocationVO2, AbsViewHolder2<LocationVO2>> {

    /** The located city; null when there is none. */
    private final ChooseAddressVO2Impl city;
    private final ChooseAddressVO2Impl province;
    private boolean permissionHintClosed;

    public LocationVO2(ChooseAddressVO2Impl province, ChooseAddressVO2Impl city) {
        this.province = province;
        this.city = city;
    }

    public ChooseAddressVO2Impl getCity() {
        return city;
    }

    public ChooseAddressVO2Impl getProvince() {
        return province;
    }

    public boolean showPermissionHint() {
        return city == null && !permissionHintClosed;
    }

    public void closePermissionHint() {
        permissionHintClosed = true;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<LocationVO2> viewHolder) {
        viewHolder.setData(this);
    }
}
