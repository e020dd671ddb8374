/*
 * The dealer item of the page's top section is both a DataSet.Data and a ReactiveData. Binding
 * passes the item to the holder's setData and skips a null holder.
 */
package com.ralrarix.motorfans.modules.agency.widget

import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.ReactiveData

/** The top section of a dealer's page (AgencyDetailTopSectionVHCreator): the dealer it shows. */
interface AgencyDetailTopSectionVO2 : DataSet.Data<AgencyDetailTopSectionVO2, AbsViewHolder2<AgencyDetailTopSectionVO2>>,
        ReactiveData<AgencyDetailTopSectionVO2, AbsViewHolder2<AgencyDetailTopSectionVO2>> {
    val agency: Agency

    override fun setToViewHolder(viewHolder: AbsViewHolder2<AgencyDetailTopSectionVO2>?) {
        viewHolder?.setData(this)
    }
}
