/*
 * Describes a moment text item for the 2.0 view holders: its id and content, plus an
 * expand/collapse state the holder can read and write.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.voImpl.ContentVoImpl.STATE_EXPEND;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * Feature:内容转成2.0豪华版
 */
public interface MomentContentVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    String getId();

    String getContent();

    @STATE_EXPEND
    int getTextState();

    /**
     * Only `STATE_EXPEND` values are expected for `state`.
     */
    void setExpendState(@STATE_EXPEND int state);
}
