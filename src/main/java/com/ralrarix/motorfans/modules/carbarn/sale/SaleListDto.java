package com.ralrarix.motorfans.modules.carbarn.sale;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the new-car sale list and the number of all cars that match the conditions.
 */
public class SaleListDto {
    private int total;
    private List<SaleCarEntity> list;

    public int getTotal() {
        return total;
    }

    /** The page's cars; empty (never null) when the server sent none. */
    @NonNull
    public List<SaleCarEntity> getList() {
        if (list == null) list = new ArrayList<>();
        return list;
    }
}
