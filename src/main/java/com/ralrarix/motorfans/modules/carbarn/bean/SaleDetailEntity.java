package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A new-car offer in detail (a fixed-price car or a dealer's coupon): the car, its prices, the
 * dealers that sell it and its colours and pictures.
 */
public class SaleDetailEntity implements Serializable {
    public String carId;
    public String goodsId;
    public String goodId;
    public String itemId;
    public String brandName;
    public String goodsCarName;
    public String goodPic;
    public String goodPrice;
    public String couponPrice;
    public String handsel;
    /** The subsidy of the first (nearest) dealer. */
    public String firstShopSubsidy;
    public List<SaleShopEntity> shopList;
    public List<SaleColorEntity> colorExps;
    /** Pictures of the offer's details, shown one under the other. */
    public List<String> infoImgs;

    /** The detail pictures; empty when there are none. */
    public List<String> listInfoImg() {
        return infoImgs == null ? new ArrayList<>() : infoImgs;
    }
}
