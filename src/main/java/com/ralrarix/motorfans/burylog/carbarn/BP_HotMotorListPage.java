package com.ralrarix.motorfans.burylog.carbarn;

/**
 * 车库-热门车型列表
 */
public @interface BP_HotMotorListPage {
}
