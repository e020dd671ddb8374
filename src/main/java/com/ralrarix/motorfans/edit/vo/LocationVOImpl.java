/*
 * Plain LocationVO whose getters return the public fields unchanged, null included. Readers such
 * as PublishLocationVH must therefore handle a null or empty location themselves.
 */
package com.ralrarix.motorfans.edit.vo;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public class LocationVOImpl implements LocationVO {

    /**
     * Read through isTmpLocation; false by default.
     */
    public boolean isTmp;
    public String location;
    public String lon;
    public String lat;

    @Override
    public boolean isTmpLocation() {
        return isTmp;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getLon() {
        return lon;
    }

    @Override
    public String getLat() {
        return lat;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }
}
