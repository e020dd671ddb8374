package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of conditions as a row of the filter screen: its choices and the group they are in.
 */
public class ConditionListEntity<T extends BaseCondition> implements DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    private int groupIndex;
    private String title;
    private List<T> list = new ArrayList<>();

    public ConditionListEntity() {
    }

    public ConditionListEntity(int groupIndex, List<T> list) {
        this.groupIndex = groupIndex;
        setList(list);
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /** The chosen conditions of the group. */
    public List<T> getSelected() {
        List<T> selected = new ArrayList<>();
        for (T condition : list) {
            if (condition != null && condition.isSelected()) selected.add(condition);
        }
        return selected;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> vh) {
        vh.setData(this);
    }

    /**
     * A row that holds conditions of several groups (e.g. battery, voltage and capacity), under one
     * title.
     */
    public static class MultiConditionListEntity extends ConditionListEntity<BaseCondition> {
        public MultiConditionListEntity(ArrayList<BaseCondition> list, String title) {
            super(-1, list);
            setTitle(title);
        }
    }
}
