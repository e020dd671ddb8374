package com.ralrarix.motorfans.modules.carbarn.detail.bean;

import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity;

import java.util.List;

/**
 * The sale offers of a model (NewCarSaleApi.getTabList): for coupons (type "2") the dealers and
 * their coupons, for fixed-price cars the cars of the model and similar ones.
 */
public class GetDiscountCarResponse {
    public List<Agency> shopList;
    public List<SaleCarEntity> couponList;
    public List<SaleCarEntity> tradeList;
    public List<SaleCarEntity> tradeSimilarList;

    public List<Agency> getShopList() {
        return shopList;
    }

    public List<SaleCarEntity> getCouponList() {
        return couponList;
    }

    public List<SaleCarEntity> getTradeList() {
        return tradeList;
    }

    public List<SaleCarEntity> getTradeSimilarList() {
        return tradeSimilarList;
    }
}
