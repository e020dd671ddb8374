/*
 * Defines one configuration cell as a key string and a value string. setToViewHolder passes the
 * item itself to the setData of a non-null holder.
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2

import osp.leobert.android.pandora.rv.DataSet

interface SecondHandConfigItemVO2
    : DataSet.Data<SecondHandConfigItemVO2, AbsViewHolder2<SecondHandConfigItemVO2>> {
        fun keyStr(): String
        fun valueStr(): String
        override fun setToViewHolder(viewHolder: AbsViewHolder2<SecondHandConfigItemVO2>?) {
            viewHolder?.setData(this)
        }
    }
