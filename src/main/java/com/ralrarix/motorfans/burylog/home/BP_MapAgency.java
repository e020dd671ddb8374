package com.ralrarix.motorfans.burylog.home;

/**
 * 地图找门店页
 */
public @interface BP_MapAgency {
}
