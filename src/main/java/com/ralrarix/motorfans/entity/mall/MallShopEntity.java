package com.ralrarix.motorfans.entity.mall;

/** A store of the shop: its name, logo and a line about it. */
public class MallShopEntity {
    public String shopId;
    public String shopName;
    public String shopLogo;
    public String shopDesc;
}
