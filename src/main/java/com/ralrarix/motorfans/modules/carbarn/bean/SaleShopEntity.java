package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dealer that sells a new-car offer: its name, place, phone, subsidy and the colours in stock.
 */
public class SaleShopEntity implements Serializable {
    public String shopId;
    public String shopName;
    public String address;
    public String mobile;
    public String distance;
    /** The fixed-price cars the dealer has in stock. */
    public int lastNum;
    /** The dealer's price of a fixed-price car, in yuan. */
    public String price;
    /** The dealer's subsidy on the car, in yuan. */
    public String subsidy;
    /** The colour ids the dealer has in stock (see SaleDetailEntity.colorExps). */
    public List<String> hasStockColorIds;
    /** Chosen in the dealer sheet (not from the server). */
    public transient boolean isSelect;

    /** The subsidy as a whole number; 0 when there is none or it is not a number. */
    public int intSubsidy() {
        if (subsidy == null) return 0;
        try {
            return (int) Double.parseDouble(subsidy);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
