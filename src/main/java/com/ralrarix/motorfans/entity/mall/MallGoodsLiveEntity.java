package com.ralrarix.motorfans.entity.mall;

/** The live room that sells a good now: its id (blank when no room does) and the room's store. */
public class MallGoodsLiveEntity {
    public String goodsId;
    public String liveId;
    public String shopId;
}
