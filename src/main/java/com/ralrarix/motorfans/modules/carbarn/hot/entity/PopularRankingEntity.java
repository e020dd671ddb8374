package com.ralrarix.motorfans.modules.carbarn.hot.entity;

/**
 * A model of the popularity ranking (most viewed).
 */
public class PopularRankingEntity extends RankingPrice {
    public String goodId;
    public String goodName;
    public String goodPic;
    public String brandName;
    public int browseCount;
}
