package com.ralrarix.motorfans.burylog.carbarn;

/**
 * 新车特卖-车型详情
 */
public @interface BP_SaleCarDetail {
}
