package com.ralrarix.motorfans.modules.mall.detail.bean;

import java.io.Serializable;

/** The store's coupon on a good: its amount and when it can be used (milliseconds). */
public class CouponInfo implements Serializable {
    public String couponAmount;
    public Long couponStartTime;
    public Long couponEndTime;

    public String strCouponAmount() {
        return MallPrice.format(MallPrice.toDouble(couponAmount));
    }
}
