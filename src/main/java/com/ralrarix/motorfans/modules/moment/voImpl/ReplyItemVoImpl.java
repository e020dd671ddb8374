/*
 * A single reply entry holding author, content and two id strings, each returned exactly as given.
 * It does not extend BaseVoImpl, so it has no id, type or author-entity fields.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.vh.MomentReplyItemVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class ReplyItemVoImpl implements MomentReplyItemVO2 {

    /**
     * Set only by the constructor. None of the getters substitutes a value for null.
     */
    String auther;
    String content;
    String realityid;
    String sourceid;

    public ReplyItemVoImpl(String auther, String content, String realityid, String sourceid) {
        this.auther = auther;
        this.content = content;
        this.realityid = realityid;
        this.sourceid = sourceid;
    }

    @Override
    public String getAuther() {
        return this.auther;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public String getRealityid() {
        return this.realityid;
    }

    @Override
    public String getSourceid() {
        return this.sourceid;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
      holder.setData(this);
    }
}
