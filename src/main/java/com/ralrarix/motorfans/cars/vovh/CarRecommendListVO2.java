/*
 * Row data contract for the recommend list: supplies the cars that CarRecommendListVH2 shows in
 * its inner list.
 */
package com.ralrarix.motorfans.cars.vovh;

import com.ralrarix.motorfans.cars.vo.MotorDetailRecommendCar;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface CarRecommendListVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    List<MotorDetailRecommendCar> getCarList();
}
