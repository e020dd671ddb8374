/*
 * A shop-entrance list item with no fields. setToViewHolder passes the item to the
 * AbsViewHolder2's setData, so the holder alone supplies what the entrance looks like.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2

import osp.leobert.android.pandora.rv.DataSet

interface MallEntranceVO2 : DataSet.Data<MallEntranceVO2, AbsViewHolder2<MallEntranceVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallEntranceVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     *
     * @describe 商城入口
     */


    class Impl : MallEntranceVO2
}
