package com.ralrarix.motorfans.modules.carbarn.hot.entity;

/**
 * The price part of a ranked model: guide prices and the dealers' discount, sent as text.
 */
public abstract class RankingPrice {
    public String minPrice;
    public String maxPrice;
    public String discount;

    public int intMinPrice() {
        return toInt(minPrice);
    }

    public int intMaxPrice() {
        return toInt(maxPrice);
    }

    public int intDiscount() {
        return toInt(discount);
    }

    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
