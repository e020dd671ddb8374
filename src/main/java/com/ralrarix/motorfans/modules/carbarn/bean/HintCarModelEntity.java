package com.ralrarix.motorfans.modules.carbarn.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The model the car tab reminds the user of (HinCarPortInfoDialog): the user can turn on its
 * price-drop notices (noticeType 1) or its launch notice (noticeType 2, a new model).
 */
public class HintCarModelEntity implements Serializable {
    public int goodId;
    public String goodName;
    public String goodPic;
    public String brandName;
    public String minPrice;
    public String maxPrice;
    public int noticeType;

    /** The guide price, as the car lists show it. */
    public String getPriceString() {
        boolean noMin = TextUtils.isEmpty(minPrice) || "0".equals(minPrice);
        boolean noMax = TextUtils.isEmpty(maxPrice) || "0".equals(maxPrice);
        if (noMin && noMax) return "暂无报价";
        if (noMin || noMax || TextUtils.equals(minPrice, maxPrice)) return (noMin ? maxPrice : minPrice) + "元";
        return minPrice + "-" + maxPrice + "元";
    }
}
