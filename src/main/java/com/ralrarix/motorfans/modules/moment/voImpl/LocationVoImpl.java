/*
 * Holds a location string for a moment and passes itself to a holder's setData.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.vh.MomentLocationVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class LocationVoImpl extends BaseVoImpl implements MomentLocationVO2 {

    /**
     * Stored unchanged, so a null location reaches the holder as null.
     */
    public String location;

    public LocationVoImpl(String location) {
        this.location = location;
    }

    @Override
    public String getLocation() {
        return this.location;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
