/*
 * Carries one car record read from JSON by Gson, with each field mapped by its @SerializedName
 * key, and exposes it to search-style lists through CarSearchItemVO2. Most members are plain
 * accessors. The display values are the brand-plus-name label and a price string: zero or negative
 * prices show a placeholder, and other prices get a smaller currency sign in front. getSearchKey
 * and getCarCount return fixed empty and zero values.
 */
package com.ralrarix.motorfans.modules.mine.collect.bean;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.search.vh.CarSearchItemVO2;
import com.ralrarix.motorfans.util.Transformation;

import java.util.Locale;

import osp.leobert.android.pandora.rv.DataSet;

public class CarEntity implements CarSearchItemVO2 {
    @SerializedName("brandName")
    private String brandName;

    @SerializedName("goodName")
    private String goodName;

    /**
     * The JSON key isNewCar fills newCar, and isOnSale fills onSale; their accessors keep the is
     * prefix, giving names such as setIsNewCar and isIsNewCar.
     */
    @SerializedName("isNewCar")
    private boolean newCar;

    @SerializedName("goodId")
    private int goodId;

    @SerializedName("goodPic")
    private String goodPic;

    @SerializedName("saleStatus")
    private int saleStatus;

    @SerializedName("goodPrice")
    private int goodPrice;

    @SerializedName("isOnSale")
    private boolean onSale;

    @SerializedName("goodCylinder")
    private String goodCylinder;

    /**
     * trialRun has no setter here; it gets its value from deserialization and is read by
     * isTrialRun.
     */
    @SerializedName("trialRun")
    private boolean trialRun;

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setIsNewCar(boolean isNewCar) {
        this.newCar = isNewCar;
    }

    public boolean isIsNewCar() {
        return newCar;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodPic(String goodPic) {
        this.goodPic = goodPic;
    }

    @Override
    public String getBrandAndMotorName() {
        // A null brandName or goodName is concatenated as the text "null".
        return brandName + " " + goodName;
    }

    @Override
    public String getSearchKey() {
        return "";
    }

    @Override
    public int getCarCount() {
        return 0;
    }

    @Override
    public CharSequence getPriceString() {
        CharSequence price;
        // goodPrice is an int, so converting through Double leaves it unchanged; any value of 0 or
        // below takes the placeholder branch.
        if (Double.valueOf(goodPrice).intValue() <= 0) {
            price = "暂无";
        } else {
            // The integer is passed to Transformation.getPriceStr as a decimal string, and the
            // result is prefixed with a currency sign.
            String priceStr = String.format(Locale.CHINA,"\u00a5%s", Transformation.getPriceStr("" + Double.valueOf(goodPrice).intValue()));
            SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
            // Index 0 to 1 is the currency sign alone, shrunk to 80% of the text size.
            builder.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price = builder;
        }
        return price;
    }

    @Override
    public String getGoodPic() {
        return goodPic;
    }

    @Override
    public int getId() {
        // The list id is goodId, the same value getGoodId returns.
        return goodId;
    }

    @Override
    public boolean isTrialRun() {
        return trialRun;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setGoodPrice(int goodPrice) {
        this.goodPrice = goodPrice;
    }

    public int getGoodPrice() {
        return goodPrice;
    }

    public void setIsOnSale(boolean isOnSale) {
        this.onSale = isOnSale;
    }

    public boolean isIsOnSale() {
        return onSale;
    }

    public void setGoodCylinder(String goodCylinder) {
        this.goodCylinder = goodCylinder;
    }

    public String getGoodCylinder() {
        return goodCylinder;
    }

    @Override
    public String toString() {
        // Labels the output Response and lists every field except trialRun.
        return
                "Response{" +
                        "brandName = '" + brandName + '\'' +
                        ",goodName = '" + goodName + '\'' +
                        ",isNewCar = '" + newCar + '\'' +
                        ",goodId = '" + goodId + '\'' +
                        ",goodPic = '" + goodPic + '\'' +
                        ",saleStatus = '" + saleStatus + '\'' +
                        ",goodPrice = '" + goodPrice + '\'' +
                        ",isOnSale = '" + onSale + '\'' +
                        ",goodCylinder = '" + goodCylinder + '\'' +
                        "}";
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        // Hands the holder this object as its data.
        holder.setData(this);
    }
}
