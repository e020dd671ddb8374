package com.ralrarix.motorfans.burylog.carbarn;

/**
 * 车库-品牌车型筛选（新能源品牌页）
 */
public @interface BP_MotorFilterByBrandPage {
}
