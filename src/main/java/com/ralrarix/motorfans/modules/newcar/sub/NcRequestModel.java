package com.ralrarix.motorfans.modules.newcar.sub;

import android.text.TextUtils;

import com.zenderen.android.http.Result;
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi;
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * The query of the new-car sale lists: the list type, sort order, city, the chosen conditions and
 * the paging (page and the id of the last car shown).
 */
public class NcRequestModel {
    public static final int PAGE_SIZE = 20;

    /** "1" fixed-price (一口价) cars, "2" dealers' coupons (see SaleRequestType). */
    private String type;
    private String sortBy;
    private String cityName;
    private String provinceName;
    /** A city the list is limited to besides the user's own. */
    private String filterCityName;
    /** The ids of the cars the filter search returned (JSON), sent with the recommend pages. */
    private String filterIdList;
    private int page = 1;
    private String lastId;
    private Integer brandId;
    private Integer goodMinPrice;
    private Integer goodMaxPrice;
    private Integer goodMinVolume;
    private Integer goodMaxVolume;
    /** The motor types chosen, comma-separated ids. */
    private String goodType;
    private String goodsId;
    private String searchText;
    /** The dealer whose cars are listed (a dealer's sale page). */
    private String shopId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getFilterCityName() {
        return filterCityName;
    }

    public void setFilterCityName(String filterCityName) {
        this.filterCityName = filterCityName;
    }

    public String getFilterIdList() {
        return filterIdList;
    }

    public void setFilterIdList(String filterIdList) {
        this.filterIdList = filterIdList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getGoodMinPrice() {
        return goodMinPrice;
    }

    public void setGoodMinPrice(Integer goodMinPrice) {
        this.goodMinPrice = goodMinPrice;
    }

    public Integer getGoodMaxPrice() {
        return goodMaxPrice;
    }

    public void setGoodMaxPrice(Integer goodMaxPrice) {
        this.goodMaxPrice = goodMaxPrice;
    }

    public Integer getGoodMinVolume() {
        return goodMinVolume;
    }

    public void setGoodMinVolume(Integer goodMinVolume) {
        this.goodMinVolume = goodMinVolume;
    }

    public Integer getGoodMaxVolume() {
        return goodMaxVolume;
    }

    public void setGoodMaxVolume(Integer goodMaxVolume) {
        this.goodMaxVolume = goodMaxVolume;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /** A new query chosen by the user (conditions, sort, place): back to the first page, no cursor. */
    public void resetPageByOperator() {
        page = 1;
        lastId = null;
        filterIdList = null;
    }

    /** The query parameters: every value that is set. */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        put(params, "type", type);
        put(params, "sortBy", sortBy);
        put(params, "cityName", cityName);
        put(params, "provinceName", provinceName);
        put(params, "filterCityName", filterCityName);
        put(params, "filterIdList", filterIdList);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(PAGE_SIZE));
        put(params, "lastId", lastId);
        put(params, "brandId", brandId);
        put(params, "goodMinPrice", goodMinPrice);
        put(params, "goodMaxPrice", goodMaxPrice);
        put(params, "goodMinVolume", goodMinVolume);
        put(params, "goodMaxVolume", goodMaxVolume);
        put(params, "goodType", goodType);
        put(params, "goodsId", goodsId);
        put(params, "searchText", searchText);
        put(params, "shopId", shopId);
        return params;
    }

    private static void put(Map<String, String> params, String key, Object value) {
        if (value != null && !TextUtils.isEmpty(value.toString())) params.put(key, value.toString());
    }

    /** The sale list (subsidised cars and coupons) for this query. */
    public Flowable<Result<SaleListDto>> searchFlowable() {
        return NewCarSaleApi.Factory.getApi().getNewSaleSearchListV2(toParams());
    }

    /** The fixed-price (一口价) list for this query. */
    public Flowable<Result<SaleListDto>> searchYKJFlowable() {
        return NewCarSaleApi.Factory.getApi().getNewYKJSaleSearchListV2(toParams());
    }
}
