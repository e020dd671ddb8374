package com.ralrarix.motorfans.modules.carbarn.bean;

import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType;

import java.io.Serializable;
import java.util.List;

/**
 * A car offered in the new-car sale: either a style sold at a subsidy (new-car type) or a model's
 * dealer coupon.
 */
public class SaleCarEntity implements Serializable {
    /** The style's id (new-car type). */
    public int carId;
    /** The model's id. */
    public String goodsId;
    /** The coupon's item id (coupon type). */
    public String itemId;
    public String brandName;
    public String goodName;
    public String carName;
    public String carPic;
    /** The guide price. */
    public String goodPrice;
    /** The sale price after the subsidy. */
    public String salePrice;
    /** The subsidy in yuan, as text. */
    public String subsidy;
    /** The price of the coupon (coupon type). */
    public String couponPrice;
    /** The gift that comes with the car. */
    public String handsel;
    /** Tags of the car (e.g. "现车", "包上牌"). */
    public List<String> attrList;
    /** Number of lines the name takes in the list's cell. */
    public Integer lineCnt;
    /** The sale type (SaleRequestType): "1" a style sold at a subsidy, "2" a dealer's coupon for a model. */
    public String type = SaleRequestType.NEW_CAR;

    public boolean isNewCarType() {
        return !SaleRequestType.COUPON.equals(type);
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    /** The style's name (as the sale lists call carName). */
    public String getGoodsCarName() {
        return carName;
    }

    /** The model's name (as the sale lists call goodName). */
    public String getGoodsName() {
        return goodName;
    }
}
