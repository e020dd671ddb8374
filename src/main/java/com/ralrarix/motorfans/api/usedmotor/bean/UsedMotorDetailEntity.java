package com.ralrarix.motorfans.api.usedmotor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A used motorcycle for sale, as its seller's list shows it. status: 0 in review, 1 on sale,
 * 2 rejected, 3 off the shelf; ifSell 1 once sold. Prices in yuan; times in milliseconds.
 */
public class UsedMotorDetailEntity implements Serializable {
    public int id;
    public int uid;
    public String title;
    public List<String> images;
    public Integer price;
    public Integer buyPrice;
    public String ownerProvince;
    public String ownerCity;
    public Integer mileage;
    public int status;
    public String statusReason;
    public int ifSell;
    public String orderNum;
    public long refreshTime;
    public long editTime;
    public int viewCnt;

    public int getStatus() {
        return status;
    }
}
