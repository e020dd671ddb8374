package com.ralrarix.motorfans.burylog.travel;

/**
 * 地图定位页（门店位置）
 */
public @interface BP_MapLocation {
}
