package com.ralrarix.motorfans.modules.carbarn.brand.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;

/**
 * The query of a brand page's motor list: paging, sale state, energy type and the sort order. The
 * brand page keeps one instance and emits it for every page it requests.
 */
public class MotorsQueryDTO {
    public static final int ROWS = 20;

    private int page = 1;
    private final int rows = ROWS;
    /** "1" on sale, "0" stopped. */
    private String onSale;
    /** "1" fuel, "2" new energy. */
    private String brandEnergyType;
    /** The sort order; empty when the list keeps the series grouping. */
    private String orderBy;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public String getBrandEnergyType() {
        return brandEnergyType;
    }

    public void setBrandEnergyType(String brandEnergyType) {
        this.brandEnergyType = brandEnergyType;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public boolean hasOrder() {
        return !TextUtils.isEmpty(orderBy);
    }

    /** Moves to the next page and emits this query so its observer requests it. */
    public void nextPage(ObservableEmitter<MotorsQueryDTO> emitter) {
        page++;
        if (emitter != null) emitter.onNext(this);
    }

    /** The query parameters of the list request. */
    public Map<String, String> toParams(int brandId) {
        Map<String, String> params = new HashMap<>();
        params.put("brandId", String.valueOf(brandId));
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        if (!TextUtils.isEmpty(onSale)) params.put("onSale", onSale);
        if (!TextUtils.isEmpty(brandEnergyType)) params.put("brandEnergyType", brandEnergyType);
        if (!TextUtils.isEmpty(orderBy)) params.put("orderBy", orderBy);
        return params;
    }
}
