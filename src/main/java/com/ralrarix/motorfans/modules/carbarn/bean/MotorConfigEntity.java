package com.ralrarix.motorfans.modules.carbarn.bean;

import java.util.List;

/**
 * A style's configuration, as the compare table lists it: groups of named values.
 */
public class MotorConfigEntity {
    public int carId;
    public String goodsCarName;
    /** The style's price (yuan). */
    public String goodPrice;
    public int goodId;
    public String goodName;
    public String brandId;
    public String brandName;
    public List<Group> groups;

    public static class Group {
        public String name;
        public List<Item> items;
    }

    public static class Item {
        public String name;
        public String value;
    }
}
