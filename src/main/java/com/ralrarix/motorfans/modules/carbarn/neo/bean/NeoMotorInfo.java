package com.ralrarix.motorfans.modules.carbarn.neo.bean;

/**
 * A new model (coming to or just on the market).
 */
public class NeoMotorInfo {
    public int goodId;
    public String goodName;
    public String goodPic;
    public String brandName;
    public String goodPrice;
    /** When it comes to the market. */
    public String saleDate;
}
