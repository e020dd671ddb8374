package com.ralrarix.motorfans.modules.carbarn.bean;

import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemVO2;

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
    /** The model's name (a coupon names the model). */
    public String goodsName;
    /** The style's name (a fixed-price car names the style). */
    public String goodsCarName;
    public String goodPic;
    public String goodPrice;
    public String couponPrice;
    public String handsel;
    /** The picture the customer-service card shows. */
    public ImageEntity appImage;
    /** The picture a share of the offer shows. */
    public String shareImage;
    /** The ids of the model's styles (their configuration). */
    public List<String> carIds;
    public List<SaleShopEntity> shopList;
    public List<SaleColorEntity> colorExps;
    /** Pictures of the offer's details, shown one under the other. */
    public List<String> infoImgs;
    /** The offer's description (HTML). */
    public String tradeDetail;
    /** The style's main figures (the spec summary above the description). */
    public String goodType;
    public String goodOilBox;
    public String goodMaxPower;
    public String goodCylinder;
    public String goodVolume;
    public String goodCoolDown;

    public String getGoodCylinder() {
        return goodCylinder;
    }

    public String getGoodVolume() {
        return goodVolume;
    }

    public String getGoodCoolDown() {
        return goodCoolDown;
    }

    /** The subsidy of the first (nearest) dealer; "" when no dealer sells it. */
    public String firstShopSubsidy() {
        if (shopList == null || shopList.isEmpty() || shopList.get(0).subsidy == null) return "";
        return shopList.get(0).subsidy;
    }

    /** The guide price as a whole number; 0 when there is none or it is not a number. */
    public int intGoodPrice() {
        if (goodPrice == null) return 0;
        try {
            return (int) Double.parseDouble(goodPrice);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The detail pictures as rows of the description; empty when there are none. */
    public List<SaleDetailInfoImgItemVO2.Impl> listInfoImg() {
        List<SaleDetailInfoImgItemVO2.Impl> rows = new ArrayList<>();
        if (infoImgs != null) {
            for (String img : infoImgs) rows.add(new SaleDetailInfoImgItemVO2.Impl(img));
        }
        return rows;
    }
}
