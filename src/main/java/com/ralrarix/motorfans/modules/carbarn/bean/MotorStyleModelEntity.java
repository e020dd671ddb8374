package com.ralrarix.motorfans.modules.carbarn.bean;

/**
 * A style (trim) of a motor model: its id, name, guide price and sale state.
 */
public class MotorStyleModelEntity extends BaseMotorInfoEntity {
    /** Sale state: stopped. */
    public static final int SALE_STATUS_STOPPED = 0;
    /** Sale state: on sale. */
    public static final int SALE_STATUS_ON_SALE = 1;
    /** Sale state: coming soon. */
    public static final int SALE_STATUS_COMING = 2;
    /** Sale state: not introduced in the mainland. */
    public static final int SALE_STATUS_NOT_INTRODUCED = 3;

    /** The style's id. */
    public int carId;
    /** The style's name (e.g. "2024款 标准版"). */
    public String goodsCarName;
    /** The guide price, as text. */
    public String goodPrice;
    /** The style's picture. */
    public String goodPic;
    public int saleStatus;

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getGoodsCarName() {
        return goodsCarName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }
}
