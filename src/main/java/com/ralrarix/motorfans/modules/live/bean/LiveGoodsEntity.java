package com.ralrarix.motorfans.modules.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A good on sale in a live room (a row of the room's goods list): the good (goodsId) of its SPU
 * (spuid), its SKUs, stock, price, the anchor's note on it and whether the anchor is explaining it now.
 */
public class LiveGoodsEntity implements Serializable {
    /** goodsType of a motorcycle sold by the shop. */
    public static final String TYPE_MALL_CAR = "car";

    public String liveId;
    public String spuid;
    public String goodsId;
    public String goodsName;
    public String goodsImg;
    /** The anchor's note on the good. */
    public String spuDesc;
    public String price;
    public int stock;
    /** 1 while the anchor explains the good. */
    public int explainStatus;
    /** TYPE_MALL_CAR, or another kind of good. */
    public String goodsType;
    /** Where the good is sold (MallItemEntity.SourceType). */
    public String sourceType;
    public List<Sku> skuDataList;

    public static class Sku implements Serializable {
        public String skuId;
    }

    public boolean isSoldOut() {
        return stock <= 0;
    }

    public boolean isExplaining() {
        return explainStatus == 1;
    }

    public boolean isMallCarType() {
        return TYPE_MALL_CAR.equals(goodsType);
    }

    public String goodsType() {
        return goodsType == null ? "" : goodsType;
    }

    public String goodsSource() {
        return sourceType == null ? "" : sourceType;
    }
}
