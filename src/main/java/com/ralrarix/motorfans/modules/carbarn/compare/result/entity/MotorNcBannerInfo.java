package com.ralrarix.motorfans.modules.carbarn.compare.result.entity;

import java.io.Serializable;

/**
 * A new-car offer advertised on a model's page (MotorNcAdBannerVO2): type "2" a platform coupon
 * (its price and the purchase subsidy it returns), else a fixed-price offer in a city (its price
 * before and after the subsidy, places left).
 */
public class MotorNcBannerInfo implements Serializable {
    /** "2" a coupon, else a fixed-price offer. */
    public String type;
    public double couponPrice;
    public double couponSubsidyPrice;
    public String cityName;
    public int remainNum;
    public double subsidyPrice;
    public double subsidyOriginalPrice;
}
