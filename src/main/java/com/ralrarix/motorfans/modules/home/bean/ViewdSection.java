/*
 * A viewed-section item that satisfies two view-object interfaces, so one instance can be passed
 * to holders of either adapter family.
 */
package com.ralrarix.motorfans.modules.home.bean;

import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.vh.RecommendLastViewedVo;
import com.ralrarix.motorfans.modules.index.vh.section.IndexViewedSectionVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class ViewdSection implements RecommendLastViewedVo,IndexViewedSectionVO2 {

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        // Passes itself to the holder, which reads the data it needs from this object.
        holder.setData(this);
    }

    @Override
    public void setToViewHolder(AbsViewHolder<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> holder) {

    }
}
