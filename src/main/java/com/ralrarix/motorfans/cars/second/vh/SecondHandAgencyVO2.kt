/*
 * Wraps an Agency as a list item. setToViewHolder hands the item itself to the holder's setData
 * and does nothing for a null holder. Impl returns the same Agency it was built with.
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2

import osp.leobert.android.pandora.rv.DataSet

interface SecondHandAgencyVO2 : DataSet.Data<SecondHandAgencyVO2, AbsViewHolder2<SecondHandAgencyVO2>> {
    fun agencyInfo(): Agency

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SecondHandAgencyVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(val agency: Agency) : SecondHandAgencyVO2 {
        override fun agencyInfo(): Agency {
            return agency
        }
    }
}
