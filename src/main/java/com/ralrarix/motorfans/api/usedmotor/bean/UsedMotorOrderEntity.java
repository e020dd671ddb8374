package com.ralrarix.motorfans.api.usedmotor.bean;

import java.io.Serializable;

/**
 * The order of a sold used motorcycle, as its order page shows it: its number, the price paid
 * (yuan), its status as the server words it, when it was placed (ms) and the motorcycle.
 */
public class UsedMotorOrderEntity implements Serializable {
    public String orderNum;
    public Integer price;
    public String status;
    public long createTime;
    public UsedMotorDetailEntity motor;
}
