package com.ralrarix.motorfans.burylog.travel;

/**
 * 地图找人页
 */
public @interface LogMapPeople {
}
