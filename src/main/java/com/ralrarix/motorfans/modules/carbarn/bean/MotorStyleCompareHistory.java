package com.ralrarix.motorfans.modules.carbarn.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A style the user put on the compare list, kept in the local database until it is compared or
 * removed.
 */
public class MotorStyleCompareHistory extends LitePalSupport {
    private int carId;
    private int goodId;
    private String goodName;
    private String goodsCarName;
    private String brandName;
    private String goodPrice;
    /** When the style was added (ms), so the list shows the newest first. */
    private long addTime;

    public MotorStyleCompareHistory() {
    }

    public MotorStyleCompareHistory(MotorStyleModelEntity entity) {
        this.carId = entity.carId;
        this.goodId = entity.goodId;
        this.goodName = entity.goodName;
        this.goodsCarName = entity.goodsCarName;
        this.brandName = entity.brandName;
        this.goodPrice = entity.goodPrice;
        this.addTime = System.currentTimeMillis();
    }

    public int getCarId() {
        return carId;
    }

    public int getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodsCarName() {
        return goodsCarName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public long getAddTime() {
        return addTime;
    }
}
