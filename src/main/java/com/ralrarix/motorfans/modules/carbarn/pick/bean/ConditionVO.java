package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * A chosen filter condition as the bar of chosen conditions shows it (one chip each).
 */
public interface ConditionVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    /** Identifies the condition inside its group. */
    String getKey();

    int getGroupIndex();

    /** The chip's text. */
    String getDisplayText();
}
