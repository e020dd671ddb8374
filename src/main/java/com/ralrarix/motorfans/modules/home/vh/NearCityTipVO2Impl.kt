/*
 * Keeps a city name and an optional ZoneInfo that updateZoneInfo attaches later. The tip's texts
 * are derived from these two values.
 */
package com.ralrarix.motorfans.modules.home.vh

import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2

class NearCityTipVO2Impl(name: String) : NearCityTipVO2 {
    private var name = ""
    var zone :ZoneInfo? = null
    init {
        this.name = name
    }

    /**
     * 格式如:郑州附近动态
     */
    override fun getCityName(): String {
        // For example, a name of 郑州 gives 郑州附近动态.
        return "${name}附近动态"
    }
    fun updateZoneInfo(zoneInfo: ZoneInfo){
        this.zone = zoneInfo
    }
    /**
     * 格式如:有一群爱好【摩托车】的小伙伴
     */
    override fun getZoneTitle(): String {
        // Returns an empty string until a zone that has a name is set.
        return zone?.name?:""
    }

    /**
     * 图圈id
     */
    override fun getZoneId(): String {
        // With no zone, calling toString on the null result gives the text "null", not an empty
        // string.
        return zone?.hoopId.toString()
    }

    override fun setToViewHolder(viewHolder: AbsViewHolder2<NearCityTipVO2>?) {
        super.setToViewHolder(viewHolder)
    }
}
