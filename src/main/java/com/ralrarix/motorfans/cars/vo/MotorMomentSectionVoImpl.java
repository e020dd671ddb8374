package com.ralrarix.motorfans.cars.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The head of the model page's moments ("riders are sharing"): the model's zone (circle) when it
 * has one, with a line about it.
 */
public class MotorMomentSectionVoImpl implements DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    private String shortTopicId;
    private String hintInfo;
    private String topicName;

    public String getShortTopicId() {
        return shortTopicId;
    }

    public void setShortTopicId(String shortTopicId) {
        this.shortTopicId = shortTopicId;
    }

    public String getHintInfo() {
        return hintInfo;
    }

    public void setHintInfo(String hintInfo) {
        this.hintInfo = hintInfo;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
