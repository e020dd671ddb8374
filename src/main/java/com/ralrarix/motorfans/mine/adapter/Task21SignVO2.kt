/*
 * Item model for the sign-in card. setToViewHolder hands the item to whatever holder the list
 * supplies. Impl stores the sign count, status and end time, and reports a fixed total of 21.
 */
package com.ralrarix.motorfans.mine.adapter

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface Task21SignVO2 : DataSet.Data<Task21SignVO2, AbsViewHolder2<Task21SignVO2>> {

    fun getSignTotalCount(): Int

    fun getVoSignCount(): Int

    fun getVoStatus(): Int

    fun getEndTime(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<Task21SignVO2>?) {
        viewHolder?.setData(this)
    }

    /**
     * signCount and status are mutable, so the same item can be changed and bound again.
     */
    class Impl(var signCount: Int, var status: Int, private val endTime: String) : Task21SignVO2 {

        private val totalCount = 21

        override fun getSignTotalCount(): Int {
            return totalCount
        }

        override fun getVoSignCount(): Int {
            return signCount
        }

        override fun getVoStatus(): Int {
            return status
        }

        override fun getEndTime(): String {
            return endTime
        }

    }
}
