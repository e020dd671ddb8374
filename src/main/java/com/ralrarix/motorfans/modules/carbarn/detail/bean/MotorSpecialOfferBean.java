package com.ralrarix.motorfans.modules.carbarn.detail.bean;

/**
 * The best dealer offer of a model in an area (city, province or country).
 */
public class MotorSpecialOfferBean {
    public String goodsId;
    public String areaName;
    public String price;
    public String discount;
    public int shopCount;
}
