package com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh;

import com.ralrarix.motorfans.cars.bean.SimpleMotorStyleModelListEntity;
import com.ralrarix.motorfans.cars.vovh.CarModelTabVH2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A tab of the style chooser: one group of a model's styles (e.g. a model year), checked when its
 * styles are the ones listed.
 */
public class CarModelTabVO2Impl implements DataSet.Data<CarModelTabVO2Impl, AbsViewHolder2<CarModelTabVO2Impl>> {

    private final SimpleMotorStyleModelListEntity entity;
    private boolean checked;

    public CarModelTabVO2Impl(SimpleMotorStyleModelListEntity entity) {
        this.entity = entity;
    }

    /** A tab per group, in the groups' order. */
    public static List<CarModelTabVO2Impl> createList(List<SimpleMotorStyleModelListEntity> groups) {
        List<CarModelTabVO2Impl> list = new ArrayList<>();
        if (groups == null) return list;
        for (SimpleMotorStyleModelListEntity group : groups) {
            list.add(new CarModelTabVO2Impl(group));
        }
        return list;
    }

    public String getName() {
        return entity.getTitle();
    }

    public List<MotorStyleModelEntity> getCarInfoList() {
        return entity.getCarInfoList();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<CarModelTabVO2Impl> viewHolder) {
        viewHolder.setData(this);
    }
}
