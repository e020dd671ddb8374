package com.ralrarix.motorfans.modules.global.vh.car;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/** A car model row (CarItemVH): picture, name, displacement, price, and the model's id. */
public interface CarItemVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getCarPicUrl();

    CharSequence getDisplayName();

    String getGoodCylinder();

    CharSequence getDisplayPrice();

    String getCarId();
}
