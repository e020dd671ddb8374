package com.ralrarix.motorfans.modules.live.bean;

import java.io.Serializable;

/** A live room: its id, title, cover, the anchor (room owner) and the anchor's shop. */
public class LiveItemEntity implements Serializable {
    public String liveId;
    public String title;
    public String cover;
    /** The anchor's uid. */
    public String roomOwnerId;
    public ShopInfoVo shopInfoVo;

    /** The shop whose goods the live room sells. */
    public static class ShopInfoVo implements Serializable {
        public String shopId;
    }
}
