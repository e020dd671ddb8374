package com.ralrarix.motorfans.modules.carbarn.sale;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * What a sale list asks for: "1" new cars sold at a subsidy, "2" dealers' coupons.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({SaleRequestType.NEW_CAR, SaleRequestType.COUPON})
public @interface SaleRequestType {
    String NEW_CAR = "1";
    String COUPON = "2";
}
