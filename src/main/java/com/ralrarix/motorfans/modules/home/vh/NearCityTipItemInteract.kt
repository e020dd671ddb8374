/*
 * Callback that a nearby-city tip item uses to open the detail of its zone.
 */
package com.ralrarix.motorfans.modules.home.vh

/**
 * 附近城市图圈tip事件交互
 */
interface NearCityTipItemInteract {
    fun toZoneDetail(data: NearCityTipVO2)
}
