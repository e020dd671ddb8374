package com.ralrarix.motorfans.api.forum.dto.search.result;

/** The brand a search word names. */
public class SrBrandDto {
    private int brandId;
    private String brandName;
    private String brandLogo;
    /** The brand's initial letter. */
    public String aleph;
    public int authStatus;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
