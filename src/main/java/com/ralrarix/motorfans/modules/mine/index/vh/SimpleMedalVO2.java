package com.ralrarix.motorfans.modules.mine.index.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A medal shown by its image only.
 */
public interface SimpleMedalVO2 extends DataSet.Data<SimpleMedalVO2, AbsViewHolder2<SimpleMedalVO2>> {

    /** Image of the medal as earned. */
    String getCompleteLogo();

    @Override
    default void setToViewHolder(AbsViewHolder2<SimpleMedalVO2> viewHolder) {
        if (viewHolder != null) {
            viewHolder.setData(this);
        }
    }
}
