/*
 * Holds a list of TopicEntity items. setToViewHolder hands this object to the holder's setData.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.moment.vh.MomentCirclerFromVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class CirclerFromVoImpl extends BaseVoImpl implements MomentCirclerFromVO2 {

    /**
     * Stored by reference as passed in. It may be null, and getCircleList returns it unchanged.
     */
    public List<TopicEntity> circleList;

    public CirclerFromVoImpl(List<TopicEntity> circleList) {
        this.circleList = circleList;
    }

    @Override
    public List<TopicEntity> getCircleList() {
        return circleList;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
