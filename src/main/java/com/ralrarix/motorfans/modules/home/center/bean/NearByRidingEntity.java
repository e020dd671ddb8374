/*
 * Carries one page of nearby riders together with the total count. It exposes both through
 * NearByVO2, so the "riders near you" row can show some riders alongside how many exist in all.
 */
package com.ralrarix.motorfans.modules.home.center.bean;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.NearByVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The riders near a place (uic/location/nearby/list): a page of them and their total count.
 */
public class NearByRidingEntity implements NearByVO2 {

    public int totalNums;
    private List<RindingUserEntity> list;

    @Override
    public List<RindingUserEntity> getList() {
        return list;
    }

    public void setList(List<RindingUserEntity> list) {
        this.list = list;
    }

    @Override
    public int getTotalNums() {
        return totalNums;
    }

    public void setTotalNums(int totalNums) {
        this.totalNums = totalNums;
    }

    /**
     * Binds to the holder by passing itself, so the holder reads getList and getTotalNums.
     */
    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
