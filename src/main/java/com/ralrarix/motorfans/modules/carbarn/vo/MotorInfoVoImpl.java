/*
 * Holds one model as the car list endpoints deliver it and derives the display values that both
 * row interfaces need. The class sets its fields nowhere itself. The getters turn the raw min and
 * max price, trial status, subsidy and onSale into display text and flags.
 */
package com.ralrarix.motorfans.modules.carbarn.vo;

import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A motor model row as the car list endpoints return it.
 */
public class MotorInfoVoImpl implements MotorInfoVo, MotorStyleInfoVO {
    private int goodId;
    private String goodName;
    private String goodPic;
    private String brandName;
    private String seriesName;
    private String minPrice;
    private String maxPrice;
    private int carCount;
    /** 1 when a test ride can be booked. */
    private int trialStatus;
    private String subsidy;
    /** "0" when the model is no longer sold. */
    private String onSale;

    @Override
    public int getGoodId() {
        return goodId;
    }

    @Override
    public String getGoodName() {
        return goodName;
    }

    @Override
    public String getGoodPic() {
        return goodPic;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public String getPriceText() {
        // A price counts as absent when it is empty or "0". If both are absent, the no-quote text
        // is returned. Min "1.2" with max "1.5" gives "1.2-1.5元". Min "0" with max "1.5", or both
        // "1.5", give "1.5元", because a single known price or two equal prices are shown once.
        boolean noMin = TextUtils.isEmpty(minPrice) || "0".equals(minPrice);
        boolean noMax = TextUtils.isEmpty(maxPrice) || "0".equals(maxPrice);
        if (noMin && noMax) return "暂无报价";
        if (noMin || noMax || TextUtils.equals(minPrice, maxPrice)) return (noMin ? maxPrice : minPrice) + "元";
        return minPrice + "-" + maxPrice + "元";
    }

    @Override
    public int getCarCount() {
        return carCount;
    }

    @Override
    public boolean canTrial() {
        return trialStatus == 1;
    }

    @Override
    public String strSubsidy() {
        return subsidy == null ? "" : subsidy;
    }

    @Override
    public String getBrandAndMotorName() {
        // Without a brand name only the model name is returned, so no leading space appears.
        return TextUtils.isEmpty(brandName) ? goodName : brandName + " " + goodName;
    }

    @Override
    public String getPriceString() {
        return getPriceText();
    }

    /** Whether the model is still sold. */
    public boolean isOnSale() {
        // Only the exact string "0" marks the model as off sale; null or any other value counts as
        // on sale.
        return !"0".equals(onSale);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
