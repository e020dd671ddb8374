/*
 * Two field-less item types for a publish card picker; binding either one just passes the item
 * itself to the holder's setData, so only the class of the item tells the big card from the small
 * one.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * Desc: 选择发布卡片
 **/
public interface PublishCardVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    /**
     * Desc: 大海报
     **/
    public class BigCardVOImpl implements PublishCardVO {

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
            holder.setData(this);
        }
    }

    /**
     * Desc: 小海报
     **/
    public class SmallCardVOImpl implements PublishCardVO {

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
            holder.setData(this);
        }
    }
}
