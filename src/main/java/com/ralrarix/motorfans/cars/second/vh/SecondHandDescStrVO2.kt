/*
 * Wraps one description string as a list item. Impl returns the string it was built with, and
 * setToViewHolder passes the item to the setData of a non-null holder.
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2

import osp.leobert.android.pandora.rv.DataSet

interface SecondHandDescStrVO2 : DataSet.Data<SecondHandDescStrVO2, AbsViewHolder2<SecondHandDescStrVO2>> {
    fun descStr(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SecondHandDescStrVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(val descStr: String) : SecondHandDescStrVO2 {
        override fun descStr(): String {
            return descStr
        }

    }
}
