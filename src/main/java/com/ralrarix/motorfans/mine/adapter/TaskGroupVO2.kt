/*
 * Group header model with a name, rule text and icon resource id. setToViewHolder passes the item
 * to the holder's setData, and Impl returns its constructor values unchanged.
 */
package com.ralrarix.motorfans.mine.adapter

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface TaskGroupVO2 : DataSet.Data<TaskGroupVO2, AbsViewHolder2<TaskGroupVO2>> {

    fun getName(): String

    fun getRule(): String

    fun getIconRes(): Int

    override fun setToViewHolder(viewHolder: AbsViewHolder2<TaskGroupVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val mName: String, private val mRule: String, private val mIconRes: Int) : TaskGroupVO2 {

        override fun getName(): String {
            return mName
        }

        override fun getRule(): String {
            return mRule
        }

        override fun getIconRes(): Int {
            return mIconRes
        }

    }
}
