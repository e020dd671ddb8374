/*
 * Read-only contract for a nearby-city tip item that supplies a city label, a zone title and a
 * zone id. Its default binding passes the item itself to a view holder.
 */
package com.ralrarix.motorfans.modules.home.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

@Deprecated("")
interface NearCityTipVO2: DataSet.Data<NearCityTipVO2, AbsViewHolder2<NearCityTipVO2>> {
    /**
     * 格式如:郑州附近动态
     */
    fun getCityName(): String

    /**
     * 图圈名称
     */
    fun getZoneTitle(): String

    /**
     * 图圈id
     */
    fun getZoneId(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<NearCityTipVO2>?) {
        // If the holder is null, nothing happens.
        viewHolder?.setData(this)
    }
}
