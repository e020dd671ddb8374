package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;

/**
 * The invoice form of a coupon order as the user sent it: the order, the invoice and payment
 * pictures (uploaded urls), the buyer's name and id card, the car's price and its landed price.
 */
public class CacheInvoiceEntity implements Serializable {
    public String orderNum;
    /** The invoice picture's url. */
    public String invoice;
    /** The payment evidence picture's url. */
    public String evidenceUrl;
    public String realName;
    public String idCard;
    public String carPrice;
    public String landPrice;
}
