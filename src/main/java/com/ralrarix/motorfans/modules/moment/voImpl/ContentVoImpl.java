/*
 * Carries a moment's text and id, together with an expand state that holders set and read back
 * through setExpendState and getTextState.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.vh.MomentContentVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class ContentVoImpl extends BaseVoImpl implements MomentContentVO2 {

    public String content;
    /**
     * Starts at 0, which matches none of the STATE_EXPEND values, until setExpendState is first
     * called.
     */
    int expandState;

    public ContentVoImpl(String content, String id) {
        this.content = content;
        // Written straight to the inherited field, so a null id still reads back as "" through
        // getId.
        this.id = id;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public void setExpendState(int state) {
        this.expandState = state;
    }

    @Override
    public int getTextState() {
        return expandState;
    }

    /**
     * Groups the expand-state constants. The comments inside describe the meaning of 1 and 2.
     */
    public @interface STATE_EXPEND {

        int STATE_UNKNOW = -1;

        // 文字太少，不需要展开
        int STATE_NOT_OVERFLOW = 1;
        //文字太多，可展开
        int STATE_COLLAPSED = 2;

    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
