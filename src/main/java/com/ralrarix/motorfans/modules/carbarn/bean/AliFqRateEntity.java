package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;

/**
 * One instalment plan of a price (Alipay Huabei): the number of instalments, each one's amount and
 * its fee.
 */
public class AliFqRateEntity implements Serializable {
    public int num;
    public String eachPrice;
    public String eachFee;
}
