package com.ralrarix.motorfans.entity.car;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A model's style groups as one row of the model page: the groups as tabs, with the styles of the
 * selected tab below them.
 */
public class CarModelListCollectionEntity implements DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    private List<CarModelListEntity> list = new ArrayList<>();
    private int selectPositionTab;

    public void setList(List<CarModelListEntity> list) {
        this.list = list == null ? new ArrayList<>() : list;
        if (selectPositionTab >= this.list.size()) selectPositionTab = 0;
    }

    /** The style groups. */
    public List<CarModelListEntity> getCarInfoList() {
        return list;
    }

    public int getSelectPositionTab() {
        return selectPositionTab;
    }

    public void setSelectPositionTab(int selectPositionTab) {
        this.selectPositionTab = selectPositionTab;
    }

    /** The styles of the selected group (none when there is no group). */
    public List<CarModelInfoEntity> getSelectedStyles() {
        if (selectPositionTab < 0 || selectPositionTab >= list.size()) return new ArrayList<>();
        List<CarModelInfoEntity> styles = list.get(selectPositionTab).getCarInfoList();
        return styles == null ? new ArrayList<>() : styles;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
