package com.ralrarix.motorfans.entity.mall;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.R;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A good of the shop as the server lists it: the shop's own goods and those of Taobao, Tmall and
 * JD that the shop sells on (sourceType). Prices are decimal strings in yuan.
 */
public class MallItemEntity implements Serializable {

    /** Where the good is sold: "0" Taobao, "1" Tmall, "2" JD. */
    @StringDef({SourceType.TAOBAO, SourceType.TMALL, SourceType.JD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        String TAOBAO = "0";
        String TMALL = "1";
        String JD = "2";
    }

    @SerializedName("id")
    public String id;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("goodsImg")
    public String goodsImg;
    /** The seller's price before coupon and subsidy. */
    @SerializedName("sellPrice")
    public String sellPrice;
    /** The shop's coupon on the good. */
    @SerializedName("couponAmount")
    public String couponAmount;
    /** The app's own subsidy (remit) on the good. */
    @SerializedName("remitAmount")
    public String remitAmount;
    /** Image of the subsidy's tag. */
    @SerializedName("otherTagImg")
    public String otherTagImg;
    @SourceType
    @SerializedName("sourceType")
    public String sourceType;

    /** True for a good sold on JD (its detail is the JD page). */
    public boolean isJD() {
        return SourceType.JD.equals(sourceType);
    }

    /** The icon of the store the good is sold in. */
    @DrawableRes
    public static int getItemSourceIcon(String sourceType) {
        if (SourceType.JD.equals(sourceType)) {
            return R.drawable.hm_halo_mall_jump_jd_icon;
        }
        if (SourceType.TMALL.equals(sourceType)) {
            return R.drawable.icon_tianmao_2;
        }
        return R.drawable.icon_taobao_2;
    }

    private static double toDouble(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The coupon in whole yuan (cents dropped). */
    public int intCouponAmount() {
        return (int) toDouble(couponAmount);
    }

    /** The subsidy in whole yuan (cents dropped). */
    public int intRemitAmount() {
        return (int) toDouble(remitAmount);
    }

    /** The price the buyer pays: the seller's price less coupon and subsidy, never below 0. */
    public String strDiscountsPrice() {
        double price = Math.round((toDouble(sellPrice) - toDouble(couponAmount) - toDouble(remitAmount)) * 100) / 100.0;
        if (price < 0) {
            price = 0;
        }
        if (price == Math.floor(price)) {
            return String.valueOf((long) price);
        }
        return String.format(java.util.Locale.US, "%.2f", price);
    }
}
