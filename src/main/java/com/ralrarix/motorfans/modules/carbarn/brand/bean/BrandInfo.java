package com.ralrarix.motorfans.modules.carbarn.brand.bean;

import java.io.Serializable;

/**
 * A brand's header on the brand detail page and the new-car sale brand page.
 */
public class BrandInfo implements Serializable {
    private int brandId;
    private String brandName;
    private String brandLogo;
    /** "1" fuel, "2" new energy, "3" both. */
    private String brandEnergyType;
    /** Banner image of the brand's new-car sale page. */
    private String newCarTradeBanner;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandEnergyType() {
        return brandEnergyType;
    }

    public String getNewCarTradeBanner() {
        return newCarTradeBanner;
    }
}
