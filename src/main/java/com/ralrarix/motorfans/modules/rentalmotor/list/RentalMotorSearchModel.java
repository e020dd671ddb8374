package com.ralrarix.motorfans.modules.rentalmotor.list;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * What the used motorcycles' search asks for: the keyword, the place (city, province; the
 * recommendations leave out excludeCityName), the chosen conditions, the order and the page
 * (page from 1, or after the motorcycle lastId).
 */
public class RentalMotorSearchModel {
    public int page = 1;
    public Integer lastId;
    public int limit = 20;
    public String keyword;
    public String ownerCity;
    public String ownerProvince;
    public String excludeCityName;
    /** Where the search came from (a model page, a dealer...) and which one. */
    public Integer source;
    public String sourceObjectId;
    /** The user's place, for the "nearest" order. */
    public Double selfLat;
    public Double selfLon;
    public Integer brandId;
    public Integer goodId;
    /** Motor types, comma-separated ids. */
    public String goodType;
    public Integer minPrice;
    public Integer maxPrice;
    public Integer minMileage;
    public Integer maxMileage;
    public Integer minVolume;
    public Integer maxVolume;
    public String sortColumn;
    public String sortType;

    public void setLastId(Integer lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /** A copy of the conditions, place and order (not the page). */
    public RentalMotorSearchModel copyConditions() {
        RentalMotorSearchModel copy = new RentalMotorSearchModel();
        copy.limit = limit;
        copy.keyword = keyword;
        copy.ownerCity = ownerCity;
        copy.ownerProvince = ownerProvince;
        copy.excludeCityName = excludeCityName;
        copy.selfLat = selfLat;
        copy.selfLon = selfLon;
        copy.brandId = brandId;
        copy.goodId = goodId;
        copy.goodType = goodType;
        copy.minPrice = minPrice;
        copy.maxPrice = maxPrice;
        copy.minMileage = minMileage;
        copy.maxMileage = maxMileage;
        copy.minVolume = minVolume;
        copy.maxVolume = maxVolume;
        copy.sortColumn = sortColumn;
        copy.sortType = sortType;
        return copy;
    }

    /** The request's parameters: only what is set. */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        put(params, "page", page);
        put(params, "rows", limit);
        put(params, "lastId", lastId);
        put(params, "keyword", keyword);
        put(params, "ownerCity", ownerCity);
        put(params, "ownerProvince", ownerProvince);
        put(params, "excludeCityName", excludeCityName);
        put(params, "source", source);
        put(params, "sourceObjectId", sourceObjectId);
        put(params, "selfLat", selfLat);
        put(params, "selfLon", selfLon);
        put(params, "brandId", brandId);
        put(params, "goodId", goodId);
        put(params, "goodType", goodType);
        put(params, "minPrice", minPrice);
        put(params, "maxPrice", maxPrice);
        put(params, "minMileage", minMileage);
        put(params, "maxMileage", maxMileage);
        put(params, "minVolume", minVolume);
        put(params, "maxVolume", maxVolume);
        put(params, "sortColumn", sortColumn);
        put(params, "sortType", sortType);
        return params;
    }

    private static void put(Map<String, String> params, String key, Object value) {
        if (value != null && !TextUtils.isEmpty(value.toString())) params.put(key, value.toString());
    }
}
