package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;

/**
 * The invoice a buyer uploaded for a coupon order, with its check state.
 */
public class InvoiceDetailEntity implements Serializable {
    public String orderNum;
    public String invoiceUrl;
    public String carPrice;
    public String landPrice;
    public String realName;
    public String idCard;
    /** 0 not uploaded, 1 checking, 2 passed, 3 refused. */
    public int status;
}
