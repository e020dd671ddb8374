package com.ralrarix.motorfans.entity.car;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity;
import com.ralrarix.motorfans.cars.constant.AskExtraConfig;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.util.Transformation;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A style (trim) of a motor model as the model's style list and the style page show it. The
 * style list groups its styles under a group name (e.g. a year); the combined "all on sale" group
 * works on clones, so the groups' own entries stay as the server sent them.
 */
public class CarModelInfoEntity extends MotorStyleModelEntity implements Cloneable,
        DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    /** The model's lowest and highest guide price, as text. */
    public String minPrice;
    public String maxPrice;
    /** "1" when the style has a new-car subsidy (trade) offer. */
    public String tradeIsValid;
    /** The model's name as the style page shows it beside the style's. */
    public String carName;
    /** How many pictures the style has, as text. */
    public String imgCount;
    /** The lowest price (yuan) of used motorcycles of the style, as text; empty when there are none. */
    public String secondHandCarMinPrice;
    /** How many dealers of the place offer a test ride of the style. */
    public int trialRunShopNum;
    /** The new-car subsidy (yuan) when tradeIsValid, as text. */
    public String subsidy;
    /** The model's zone (circle) of riders, or null. */
    public MotorRelatedZoneEntity hoopStatistics;
    /** Whether the style is picked (the compare list, the dealers asked). */
    public boolean isCheck;

    /** Whether the style is in the compare list (set from the local list, not the server). */
    private transient boolean addIntoCompare;

    /** The group header shown above this style, or null when it continues the group above. */
    private String groupName;
    /** The group this style came from, whether or not it shows the header. */
    private String tmpGroupName;

    public boolean isAddIntoCompare() {
        return addIntoCompare;
    }

    public void setAddIntoCompare(boolean addIntoCompare) {
        this.addIntoCompare = addIntoCompare;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTmpGroupName() {
        return tmpGroupName;
    }

    public void setTmpGroupName(String tmpGroupName) {
        this.tmpGroupName = tmpGroupName;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public String getBrandName() {
        return brandName;
    }

    /** The style as the ask-price page takes a car: id the style, relatedId its model. */
    public ContentBean paras2ContentBean() {
        ContentBean bean = new ContentBean();
        bean.contentDesc = goodPrice;
        bean.content = goodsCarName;
        bean.id = String.valueOf(carId);
        bean.img = goodPic;
        bean.brandId = brandId;
        bean.relatedId = String.valueOf(goodId);
        return bean;
    }

    public String getImgCount() {
        return imgCount;
    }

    public boolean isTradeValid() {
        return "1".equals(tradeIsValid);
    }

    public int intTrialRunShopNum() {
        return trialRunShopNum;
    }

    /** How many riders are in the model's zone. */
    public int intZoneJoinCount() {
        return hoopStatistics == null ? 0 : hoopStatistics.getMemberCount();
    }

    private int intSubsidy() {
        return CommonUtil.toInt(subsidy, 0);
    }

    /** The "purchase offers" line: the subsidy when there is one. */
    public String strCouponsOrSubsidy() {
        return isTradeValid() && intSubsidy() > 0 ? "补贴" + Transformation.getPriceStr(intSubsidy()) + "元" : "查看优惠";
    }

    /** "在售", "停售", "即将上市" or "未引进". */
    public String getSaleStatusStr() {
        switch (saleStatus) {
            case SALE_STATUS_ON_SALE:
                return "在售";
            case SALE_STATUS_STOPPED:
                return "停售";
            case SALE_STATUS_COMING:
                return "即将上市";
            case SALE_STATUS_NOT_INTRODUCED:
                return "未引进";
            default:
                return "";
        }
    }

    /** The sale state shown beside the name: only a style that is not on sale carries one. */
    public String getShowSaleStatusStr() {
        return saleStatus == SALE_STATUS_ON_SALE ? "" : getSaleStatusStr();
    }

    /** The guide price ("¥ 4.98万", else the model's range) and the subsidy, if any, after it. */
    public CharSequence getDiscountAndPriceRangeSpan() {
        String price = Transformation.getPriceStrWithSymbol(goodPrice);
        if (TextUtils.isEmpty(price) || "0".equals(Transformation.getPriceStr(goodPrice))) {
            String min = Transformation.getPriceStr(minPrice);
            String max = Transformation.getPriceStr(maxPrice);
            boolean noMin = TextUtils.isEmpty(min) || "0".equals(min);
            boolean noMax = TextUtils.isEmpty(max) || "0".equals(max);
            price = noMin && noMax ? "暂无报价" : "¥ " + (noMin ? max : noMax || min.equals(max) ? min : min + "-" + max);
        }
        SpannableStringBuilder text = new SpannableStringBuilder(price);
        if (isTradeValid() && intSubsidy() > 0) {
            int start = text.length();
            text.append("  补贴").append(Transformation.getPriceStr(intSubsidy())).append("元");
            text.setSpan(new ForegroundColorSpan(0xFFFF5629), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** The style as the ask-price sheet takes it. */
    public AskExtraConfig paras2AskExtraConfig() {
        AskExtraConfig config = new AskExtraConfig();
        config.goodId = String.valueOf(goodId);
        config.goodName = goodName;
        config.carId = String.valueOf(carId);
        config.goodsCarName = goodsCarName;
        config.carPrice = goodPrice;
        config.carImage = goodPic;
        config.brandId = brandId;
        config.brandName = brandName;
        return config;
    }

    /** The style's model, as the dealer lists take it. */
    public MotorModelEntity convert2MotorModelEntity() {
        MotorModelEntity model = new MotorModelEntity();
        model.goodId = goodId;
        model.goodName = goodName;
        model.goodPic = goodPic;
        model.brandName = brandName;
        return model;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
