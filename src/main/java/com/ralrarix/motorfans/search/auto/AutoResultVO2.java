package com.ralrarix.motorfans.search.auto;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A result row of a search's direct answers: a motor model (or a shop) the word names, with its id,
 * name, the kind of sale it is (strType) and its sale item, and the label of its kind (getTypeName).
 */
public interface AutoResultVO2 extends DataSet.Data<AutoResultVO2, AbsViewHolder2<AutoResultVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<AutoResultVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    @Nullable
    String getGoodId();

    @Nullable
    String getName();

    MotorModelEntity getMotorModelInfo();

    String strType();

    String strItemId();

    boolean isShop();

    boolean isMotor();

    String getTypeName();
}
