/*
 * Marker data type for the hint row. Its only implementation hands itself to the holder's setData.
 * sDefaultInstance can be shared because Impl holds no state.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface RecommendMotorHintVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    final class Impl implements RecommendMotorHintVO2 {
        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
            holder.setData(this);
        }
    }

    RecommendMotorHintVO2 sDefaultInstance = new Impl();
}
