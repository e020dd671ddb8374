/*
 * Value object holding the recommended cars for one recommend-list row; it binds itself to a view
 * holder by handing itself over as the data.
 */
package com.ralrarix.motorfans.cars.vo;

import androidx.annotation.Keep;

import com.ralrarix.motorfans.cars.vovh.CarRecommendListVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

@Keep
public class MotorRecommendVoImpl implements CarRecommendListVO2 {
    /**
     * May be null; getCarList then returns a fresh empty list, which is not stored back.
     */
    public List<MotorDetailRecommendCar> carList;

    @Override
    public List<MotorDetailRecommendCar> getCarList() {
        return carList == null ? new ArrayList<>() : carList;
    }

    public void setCarList(List<MotorDetailRecommendCar> carList) {
        this.carList = carList;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> absViewHolder2) {
        absViewHolder2.setData(this);
    }
}
