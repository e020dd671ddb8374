/*
 * Holds vehicle listing data that Gson fills through the SerializedName keys, and converts raw
 * fields into display text. Time fields are nullable Longs read as epoch milliseconds; null and
 * zero both render as a dash. Integer codes map to fixed labels, with a dash for any other value.
 * The images string is split on commas both for a single cover URL and for a list of ImageEntity
 * objects.
 */
package com.ralrarix.motorfans.entity.car;

import android.text.TextUtils;

import com.zenderen.android.util.TimeUtil;
import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecondHandDetailEntity {

    @SerializedName("carName")
    public String carName;
    @SerializedName("carId")
    public int carId;
    @SerializedName("goodsId")
    public int goodId;
    @SerializedName("goodsCarName")
    public String goodsCarName;
    @SerializedName("placeTime")
    private Long placeTime;
    @SerializedName("mileage")
    private Double mileage; // 万公里
    @SerializedName("discardedTime")
    private Long discardedTime;
    @SerializedName("effluentType")
    private int effluentType;
    @SerializedName("motTime")
    private Long motTime;
    @SerializedName("licensePlateAddress")
    public String licensePlateAddress;
    @SerializedName("insuranceTime")
    private Long insuranceTime;
    @SerializedName("licensePlateColor")
    private int licensePlateColor;
    @SerializedName("vehicleCondition")
    public String vehicleCondition;
    @SerializedName("shop")
    public Agency shop;
    @SerializedName("images")
    public String images;
    @SerializedName("totalImgs")
    public int totalImgs;
    @SerializedName("price")
    public double price;
    @SerializedName("brandInfo")
    public BrandInfo brandInfo;

    @SerializedName("id")
    public int id;
    @SerializedName("goodName")
    public String goodName;

    /**
     * Yields the first entry, or an empty string when images is null or empty; for example "a,b"
     * gives "a".
     */
    public String getSingleImgUrl(){
        // images is a comma-separated list of URLs
        return TextUtils.isEmpty(this.images) ? "" : this.images.split(",")[0];
    }

    /**
     * Builds a new list on each call and uses each URL as both the display and original URL. Inner
     * empty entries survive ("a,,b" gives three items), but String.split drops trailing empty
     * ones, so "a,b," gives two.
     */
    public List<ImageEntity> getAllImages(){
        List<ImageEntity> imgs = new ArrayList<>();
        if (TextUtils.isEmpty(this.images)){
            return imgs;
        }
        String[] urls = this.images.split(",");
        for (String url : urls){
            ImageEntity entity = new ImageEntity();
            entity.imgUrl = url;
            entity.imgOrgUrl = url;
            imgs.add(entity);
        }
        return imgs;
    }

    /**
     * Joins brand name and goodsCarName with one space, skipping either part when absent. With
     * only a brand, the trailing space stays, as in "X ".
     */
    public String getFullName(){
        StringBuilder sb = new StringBuilder();
        if (this.brandInfo != null && !TextUtils.isEmpty(brandInfo.brandName)){
            sb.append(brandInfo.brandName).append(" ");
        }

        if (!TextUtils.isEmpty(this.goodsCarName)){
            sb.append(this.goodsCarName);
        }
        return sb.toString();
    }

    public String getPlaceTime(){
        return (this.placeTime == null || this.placeTime == 0) ? "-" : TimeUtil.formatDateStyle2(new Date(this.placeTime));
    }

    /**
     * Null or zero yields an empty string rather than the dash used by the other getters; 1.5
     * becomes "1.5万公里" through Double's string form.
     */
    public String getMileage() {
        return (this.mileage == null || this.mileage == 0) ? "":String.valueOf(this.mileage) + "万公里";
    }

    public String getDiscardedTime(){
        return (this.discardedTime == null || this.discardedTime == 0) ? "-" : TimeUtil.formatDateStyle2(new Date(this.discardedTime));
    }

    /**
     * Code 1 maps to 国Ⅲ and 2 to 国Ⅳ; a missing key leaves the int at 0, which falls through to the
     * dash.
     */
    public String getEffluentType(){
        if (this.effluentType == 1){
            return "国Ⅲ";
        } else if (this.effluentType == 2){
            return "国Ⅳ";
        } else{
            return "-";
        }
    }

    /**
     * Uses the same null-or-zero rule as the other dates, with 到期 appended after the formatted
     * date.
     */
    public String getMotTime(){
        return (this.motTime == null || this.motTime == 0) ? "-" : TimeUtil.formatDateStyle2(new Date(this.motTime)) + "到期";
    }

    public String getLicensePlateAddress(){
        return TextUtils.isEmpty(this.licensePlateAddress) ? "-" : this.licensePlateAddress;
    }

    public String getInsuranceTime() {
        return (this.insuranceTime == null || this.insuranceTime == 0) ? "-" : TimeUtil.formatDateStyle2(new Date(this.insuranceTime)) + "到期";
    }

    /**
     * Code 1 gives 蓝底, code 2 gives 黄底, and anything else, including a missing 0, gives a dash.
     */
    public String getLicensePlateColor() {
        if (this.licensePlateColor == 1){
            return "蓝底";
        } else if (this.licensePlateColor == 2){
            return "黄底";
        }else{
            return "-";
        }
    }
}
