package com.ralrarix.motorfans.modules.mine.bio.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBioEntity;

import osp.leobert.android.pandora.rv.DataSet;

/** The header of a user's profile as a list cell (BioInfoVH2): the user's bio and whose page it is. */
public interface BioInfoVO2 extends DataSet.Data<BioInfoVO2, AbsViewHolder2<BioInfoVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<BioInfoVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    UserBioEntity getUserBioEntity();

    /** The uid of the user whose profile it is. */
    int getTargetUser();
}
