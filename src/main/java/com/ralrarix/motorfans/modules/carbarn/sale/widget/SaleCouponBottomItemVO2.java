package com.ralrarix.motorfans.modules.carbarn.sale.widget;

import com.fenrovio.libdataanalysis.ctr.CtrBuilder;
import com.fenrovio.libdataanalysis.ctr.CtrConvert;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A dealer in the sheet where the dealer of a coupon (or of a fixed-price car) is chosen. The
 * sheets read its choice as isSelected / selected (the same flag).
 */
public interface SaleCouponBottomItemVO2 extends DataSet.Data<SaleCouponBottomItemVO2, AbsViewHolder2<SaleCouponBottomItemVO2>>, CtrConvert {

    SaleShopEntity getSaleShopEntity();

    /** The offer's goods id. */
    String getGoodsId();

    /** The price the row shows: the coupon's price, or the dealer's price of a fixed-price car. */
    String getPrice();

    /** A fixed-price car's dealer (its price is the car's price), else a coupon's. */
    boolean isFixedPrice();

    boolean isSelected();

    void setSelected(boolean selected);

    default boolean getSelected() {
        return isSelected();
    }

    @Override
    default void setToViewHolder(AbsViewHolder2<SaleCouponBottomItemVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    @Override
    default CtrBuilder convertCtr() {
        return new CtrBuilder()
                .setRealityId(getSaleShopEntity().shopId)
                .setRealityType(isFixedPrice() ? "newcar_detail" : "coupon_detail")
                .setGoodsId(getGoodsId());
    }

    final class Impl implements SaleCouponBottomItemVO2 {
        private final SaleShopEntity saleShopEntity;
        private final String goodsId;
        private final String price;
        private final boolean fixedPrice;
        private boolean selected;

        public Impl(SaleShopEntity saleShopEntity, String goodsId, String price, boolean fixedPrice) {
            this.saleShopEntity = saleShopEntity;
            this.goodsId = goodsId;
            this.price = price;
            this.fixedPrice = fixedPrice;
        }

        @Override
        public SaleShopEntity getSaleShopEntity() {
            return saleShopEntity;
        }

        @Override
        public String getGoodsId() {
            return goodsId;
        }

        @Override
        public String getPrice() {
            return price;
        }

        @Override
        public boolean isFixedPrice() {
            return fixedPrice;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
