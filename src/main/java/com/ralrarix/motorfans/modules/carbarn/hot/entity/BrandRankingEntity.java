package com.ralrarix.motorfans.modules.carbarn.hot.entity;

/**
 * A brand of the brand ranking: how often it was viewed last week and its users' score.
 */
public class BrandRankingEntity {
    public int brandId;
    public String brandName;
    public String brandLogo;
    /** Views last week. */
    public int browseCount;
    /** The average score of the brand's models. */
    public float grade;
    /** Number of scores (口碑). */
    public int gradeCount;
}
