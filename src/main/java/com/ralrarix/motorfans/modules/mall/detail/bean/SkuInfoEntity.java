package com.ralrarix.motorfans.modules.mall.detail.bean;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import java.io.Serializable;
import java.util.List;

/**
 * One SKU of a good: the property values it has ({@code propPath}, "pid:vid;pid:vid") and its
 * prices in yuan: the store's price after coupon ({@code taobaoPrice}), the coupon, the app's
 * subsidy paid back to the wallet ({@code returnPrice}) and what the buyer pays in the end
 * ({@code realPrice}).
 */
public class SkuInfoEntity implements Serializable {
    public String skuId;
    public String goodsId;
    public String propPath;
    public String image;
    public String taobaoPrice;
    public String couponPrice;
    public String returnPrice;
    public String realPrice;
    /** Where the SKU is sold: "0" Taobao, "1" Tmall, "2" JD. */
    public String sourceType;
    /** The name of the SKU's values (e.g. "红色 L"); JD goods. */
    public String skuName;
    /** The good's name for this SKU; JD goods. */
    public String skuGoodsName;
    /** The same product in the price comparison (blank: it can't be compared); JD goods. */
    public String stardardSkuId;
    /** The SKU's own video and pictures, shown in the media pager while it is chosen; JD goods. */
    public MallVideoInfo videoInfo;
    public List<GoodDetailBean.RotationImage> rotationImgInfo;

    public int intCouponPrice() {
        return (int) MallPrice.toDouble(couponPrice);
    }

    public double doubleReturnPrice() {
        return MallPrice.toDouble(returnPrice);
    }

    /** What the buyer pays in the end; computed when the server sends no realPrice. */
    public String strRealPrice() {
        if (realPrice != null && !realPrice.trim().isEmpty()) {
            return MallPrice.format(MallPrice.toDouble(realPrice));
        }
        return MallPrice.format(MallPrice.toDouble(taobaoPrice) - doubleReturnPrice());
    }

    /** "¥" and the price the buyer pays, the sign smaller. */
    public CharSequence spanDiscountsPrice() {
        SpannableStringBuilder builder = new SpannableStringBuilder("¥");
        builder.append(strRealPrice());
        builder.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public String hintRealPrice() {
        return "补贴后到手价¥" + strRealPrice();
    }

    /** The store's name: 淘宝, 天猫 or 京东. */
    public String getTaobaoOrJd() {
        if ("2".equals(sourceType)) {
            return "京东";
        }
        return "1".equals(sourceType) ? "天猫" : "淘宝";
    }

    /** The store's price before its coupon. */
    public CharSequence hintRealBPriceNew() {
        return getTaobaoOrJd() + "价¥" + MallPrice.format(MallPrice.toDouble(taobaoPrice) + MallPrice.toDouble(couponPrice));
    }

    public CharSequence hintCouponPriceNew() {
        return "店铺券¥" + MallPrice.format(MallPrice.toDouble(couponPrice));
    }

    public CharSequence hintReturnPriceNew() {
        return "补贴¥" + MallPrice.format(doubleReturnPrice());
    }

    /** What the buyer pays in the end. */
    public CharSequence hintRealPriceNew() {
        return "¥" + strRealPrice();
    }

    /** What the buyer saves (coupon and subsidy) for the buy button, e.g. "¥25"; "" when nothing. */
    public String buyBtnTextNew() {
        double saved = MallPrice.toDouble(couponPrice) + doubleReturnPrice();
        return saved > 0 ? "¥" + MallPrice.format(saved) : "";
    }

    /** The store's price after its coupon, as text (what the buyer pays the store). */
    public String floatTaoBaoPrice() {
        return MallPrice.format(MallPrice.toDouble(taobaoPrice));
    }

    /** The app's subsidy, as text. */
    public String strReturnPrice() {
        return MallPrice.format(doubleReturnPrice());
    }

    public String buyBtnText() {
        return "去" + getTaobaoOrJd() + "购买";
    }
}
