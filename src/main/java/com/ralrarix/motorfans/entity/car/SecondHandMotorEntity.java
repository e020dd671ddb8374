package com.ralrarix.motorfans.entity.car;

import android.text.TextUtils;

import com.zenderen.android.util.TimeUtil;

import java.util.Date;

/**
 * A used motor for sale, as the lists of used motors of a model show it (the same fields as its
 * detail, SecondHandDetailEntity).
 */
public class SecondHandMotorEntity {
    public int id;
    public int goodId;
    public String goodName;
    public String goodsCarName;
    public String brandName;
    /** The pictures' addresses, comma-separated. */
    public String images;
    /** Yuan. */
    public double price;
    /** First registration, epoch milliseconds. */
    public Long placeTime;
    /** Ten thousand kilometres. */
    public Double mileage;
    public String cityName;

    /** The first picture; "" when there is none. */
    public String getSingleImgUrl() {
        return TextUtils.isEmpty(images) ? "" : images.split(",")[0];
    }

    /** The brand and the style, e.g. "本田 2024款 标准版". */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(brandName)) sb.append(brandName).append(" ");
        if (!TextUtils.isEmpty(goodsCarName)) sb.append(goodsCarName);
        else if (!TextUtils.isEmpty(goodName)) sb.append(goodName);
        return sb.toString();
    }

    /** First registration, mileage and city, the ones known, separated by " | ". */
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        if (placeTime != null && placeTime != 0) sb.append(TimeUtil.formatDateStyle2(new Date(placeTime)));
        if (mileage != null && mileage != 0) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(mileage).append("万公里");
        }
        if (!TextUtils.isEmpty(cityName)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(cityName);
        }
        return sb.toString();
    }
}
