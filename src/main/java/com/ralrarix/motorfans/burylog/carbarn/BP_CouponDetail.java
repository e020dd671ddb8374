package com.ralrarix.motorfans.burylog.carbarn;

/**
 * 新车特卖-优惠券详情
 */
public @interface BP_CouponDetail {
}
