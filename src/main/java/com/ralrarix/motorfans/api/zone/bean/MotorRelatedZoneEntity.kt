package com.ralrarix.motorfans.api.zone.bean

import java.io.Serializable

/**
 * The zone (circle) of a motorcycle model, as shown on the model's page: its id and name and how
 * many riders post in it.
 */
class MotorRelatedZoneEntity : Serializable {
    var id: Int? = null
    var name: String? = null
    var memberCount: Int = 0
    var contentCount: Int = 0

    /** The line under the zone's name, e.g. "128位车友在分享 · 36条动态". */
    fun createInfo(): String = "${memberCount}位车友在分享 · ${contentCount}条动态"
}
