/*
 * Data read by MomentReplyItemVH2, which shows getAuther with a trailing colon and then
 * getContent; that holder does not use the two id getters.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentReplyItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    /**
     * 内容作者昵称
     */
    String getAuther();

    /**
     * 内容
     */
    String getContent();

    String getSourceid();

    String getRealityid();
}
