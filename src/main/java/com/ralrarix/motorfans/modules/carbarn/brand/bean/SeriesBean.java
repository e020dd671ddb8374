/*
 * One selectable series row: id and name are fixed at construction, the selected flag is flipped
 * by the filter, and setToViewHolder hands the whole bean to its holder to draw.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.bean;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A series of a brand's models, a row of the series filter (MotorModelFilterPopupWindow).
 */
public class SeriesBean implements DataSet.Data<SeriesBean, AbsViewHolder2<SeriesBean>> {
    /**
     * Boxed, so the id can be null.
     */
    private Integer seriesId;
    private String seriesName;
    /**
     * Starts false; SeriesItemVH2 reads it to mark the row.
     */
    private boolean selected;

    public SeriesBean(Integer seriesId, String seriesName) {
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<SeriesBean> viewHolder) {
        viewHolder.setData(this);
    }
}
