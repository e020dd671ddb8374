package com.ralrarix.motorfans.modules.carbarn.hot.entity;

/**
 * A model of the score ranking (best scored by users).
 */
public class ScoreRankingEntity extends RankingPrice {
    public String goodId;
    public String goodName;
    public String goodPic;
    public String brandName;
    public float grade;
    public int gradeCount;
}
