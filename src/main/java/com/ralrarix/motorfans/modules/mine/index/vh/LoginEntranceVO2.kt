/*
 * A login-entry list item with no fields, bound through the generic IViewHolder; setToViewHolder
 * passes the item itself to setData.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IViewHolder

/**
 *
 * @describe 登录入口VO
 */
class LoginEntranceVO2 : DataSet.Data<LoginEntranceVO2, IViewHolder<LoginEntranceVO2>> {
    override fun setToViewHolder(viewHolder: IViewHolder<LoginEntranceVO2>?) {
        viewHolder?.setData(this)
    }
}
