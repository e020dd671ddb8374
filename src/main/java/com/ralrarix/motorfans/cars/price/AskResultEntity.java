package com.ralrarix.motorfans.cars.price;

/**
 * One dealer an ask was sent to.
 */
public class AskResultEntity {
    public String shopId;
    public String shopName;
}
