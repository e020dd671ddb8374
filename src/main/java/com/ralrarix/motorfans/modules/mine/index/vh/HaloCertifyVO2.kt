/*
 * A profile list item that carries no data; setToViewHolder passes the item itself to the holder's
 * setData, so the holder draws the content.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2

import osp.leobert.android.pandora.rv.DataSet

interface HaloCertifyVO2 : DataSet.Data<HaloCertifyVO2,
        AbsViewHolder2<HaloCertifyVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<HaloCertifyVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl : HaloCertifyVO2
}
