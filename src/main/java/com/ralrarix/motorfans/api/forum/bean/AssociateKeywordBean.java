package com.ralrarix.motorfans.api.forum.bean;

/**
 * A suggestion for a typed keyword: a model (isMotor, goodId) or a brand (type "3", brandId), with
 * the names it shows.
 */
public class AssociateKeywordBean {
    /** "3": a brand. */
    public String type;
    public boolean isMotor;
    public int goodId;
    public String goodName;
    public String brandId = "";
    public String brandName;
    public String brandLogo;
}
