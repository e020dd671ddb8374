package com.ralrarix.motorfans.entity.mall;

import java.io.Serializable;

/** The signed-in user's relation to a good of the shop: whether it is among the favourites (1). */
public class MallUserGoodsEntity implements Serializable {
    private int favorite;

    public MallUserGoodsEntity() {
    }

    public MallUserGoodsEntity(int favorite) {
        this.favorite = favorite;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
