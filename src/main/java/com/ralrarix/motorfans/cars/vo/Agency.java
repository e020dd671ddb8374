package com.ralrarix.motorfans.cars.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.map.vo.StoreType;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A dealer (shop) of the car database: its place, kinds ({@link StoreType}), brands, score,
 * pictures and activities. The lists of dealers (ask price, style dealers, map) show it as a
 * {@link MotorAgencyVO2} row.
 */
public class Agency implements MotorAgencyVO2, Parcelable {
    /** Kind of a dealer that runs a service (repair) shop. */
    public static final int TYPE_SERVICE = 2;
    /** Kind of a dealer of used motors. */
    public static final int TYPE_SECOND_HAND = 3;
    /** Kind of a certified ("星河认证") dealer. */
    public static final int TYPE_CERTIFIED = 10;
    /** The rank entry the dealer page adds itself. */
    public static final int TYPE_WEEK_RANK = 99;

    public int shopId;
    public String shopName;
    public String logo;
    public String tel;
    public String is4s;
    public String province;
    public String city;
    public String district;
    public String address;
    /** Distance from the user in km, as text. */
    public String distance;
    public double latitude;
    public double longitude;
    public List<String> imgUrls;
    public int imgNums;
    public List<StoreType> types;
    public List<BrandInfo> brandInfoList;
    /** This week's rank of the dealer, as text ("0" or empty when unranked). */
    public String weekRank;
    public int secondHandCount;
    public List<CarportActivityItem> activityList;
    /** The models the dealer offers test rides of. */
    public List<Object> trialRunList;
    public StoreScoreVO storeScoreVO;
    /** 1 when the dealer pays for its listing (and so can be contacted through the app). */
    public int payStatus;
    public boolean brandAuth;
    public boolean otherFlag;
    public String merchantWechat;
    /** The subsidy of the dealer's offer (sale lists). */
    public String subsidy;
    /** The offer's item id (sale lists). */
    public String itemId;

    // Set by the app, for tracking.
    public String goodId;
    public String carId;
    public int filterType;
    public String pageId;
    public int index;
    public int ctrLocation;

    /** The server's context of the dealer in a list, sent back with its click statistics. */
    public String context;
    /** Chosen in a list of dealers (e.g. the dealers to ask for a price). */
    public boolean isCheck;
    private boolean display = true;

    @Override
    public int getShopId() {
        return shopId;
    }

    @Override
    public String getShopName() {
        return shopName;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    @Override
    public String getIs4s() {
        return is4s;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getDistrict() {
        return district;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public StoreScoreVO getStoreScoreVO() {
        return storeScoreVO;
    }

    @Override
    public List<BrandInfo> getBrandInfoList() {
        return brandInfoList;
    }

    @Override
    public List<StoreType> getTypes() {
        return types;
    }

    public String getContext() {
        return context;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    /** Whether the row shows in the list it is in. */
    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    @Override
    public boolean isOtherFlag() {
        return otherFlag;
    }

    @Override
    public Agency asAgency() {
        return this;
    }

    /** Province, city, district and street run together. */
    public String getCompleteAddress() {
        return TextUtils.concat(nonNull(province), nonNull(city), nonNull(district), nonNull(address)).toString();
    }

    /** The same as {@link #getCompleteAddress()}, for the used-motor dealer row. */
    public String getFullLocationStr() {
        return getCompleteAddress();
    }

    public boolean hasAppointType(int typeId) {
        if (types == null) return false;
        for (StoreType type : types) {
            if (type != null && type.typeId == typeId) return true;
        }
        return false;
    }

    public boolean isBrandAuth() {
        return brandAuth;
    }

    public boolean isTrialRun() {
        return trialRunList != null && !trialRunList.isEmpty();
    }

    public boolean isNotPayedAgency() {
        return payStatus != 1;
    }

    public boolean isNotPayedAndSecondHandAgency() {
        return isNotPayedAgency() && hasAppointType(TYPE_SECOND_HAND);
    }

    /** A paying dealer of used motors (the used-motor member's badge). */
    public boolean isSecondHandMember() {
        return !isNotPayedAgency() && hasAppointType(TYPE_SECOND_HAND);
    }

    /** The names of the dealer's kinds shown as its tags: all but its level (agencyTypeInfo) and its rank. */
    public List<String> listTagInfo() {
        List<String> tags = new java.util.ArrayList<>();
        if (types == null) return tags;
        String level = agencyTypeInfo();
        for (StoreType type : types) {
            if (type == null || type.typeId == TYPE_WEEK_RANK || TextUtils.isEmpty(type.typeName) || type.typeName.equals(level)) continue;
            tags.add(type.typeName);
        }
        return tags;
    }

    /** The name of the dealer's level: its first kind that is not service, used, certified or rank. */
    public String agencyTypeInfo() {
        if (types == null) return null;
        for (StoreType type : types) {
            if (type == null) continue;
            int id = type.typeId;
            if (id == TYPE_SERVICE || id == TYPE_SECOND_HAND || id == TYPE_CERTIFIED || id == TYPE_WEEK_RANK) continue;
            if (!TextUtils.isEmpty(type.typeName)) return type.typeName;
        }
        return null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }

    /** Passed between pages (e.g. the dealer's new-car sale list) as its JSON form. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Agency> CREATOR = new Creator<Agency>() {
        @Override
        public Agency createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), Agency.class);
        }

        @Override
        public Agency[] newArray(int size) {
            return new Agency[size];
        }
    };
}
