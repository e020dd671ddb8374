package com.ralrarix.motorfans.api.usedmotor.bean;

import android.text.TextUtils;

import com.zenderen.android.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A used motorcycle for sale, as its seller's list shows it. status: 0 in review, 1 on sale,
 * 2 rejected, 3 off the shelf; ifSell 1 once sold. Prices in yuan; times in milliseconds.
 */
public class UsedMotorDetailEntity implements Serializable {
    public int id;
    public int uid;
    public String title;
    public List<String> images;
    public Integer price;
    public Integer buyPrice;
    public String ownerProvince;
    public String ownerCity;
    public Integer mileage;
    public int status;
    public String statusReason;
    public int ifSell;
    public String orderNum;
    public long refreshTime;
    public long editTime;
    public int viewCnt;
    /** The model: its brand and name. */
    public String brandName;
    public String goodName;
    /** First registration (ms), null when unknown. */
    public Long placeTime;
    /** The seller's own words. */
    public String description;
    /** The dealer that sells it, empty for a private seller. */
    public String shopId;

    public int getStatus() {
        return status;
    }

    /** The first picture, or null. */
    public String getCover() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    /** First registration, mileage and city, as far as known ("2021-01 | 6800公里 | 杭州市"). */
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        if (placeTime != null && placeTime != 0) sb.append(TimeUtil.formatDateStyle2(new Date(placeTime)));
        if (mileage != null && mileage != 0) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(mileage).append("公里");
        }
        if (!TextUtils.isEmpty(ownerCity)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(ownerCity);
        }
        return sb.toString();
    }
}
