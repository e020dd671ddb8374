package com.ralrarix.motorfans.modules.carbarn.compare.result.entity;

import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;

import java.io.Serializable;

/**
 * The brand part of a motor model's detail (and of a dealer's brand list).
 */
public class BrandInfo implements Serializable {
    public int brandId;
    public String brandName;
    public String brandLogo;
    public String aleph;
    public int authStatus;

    /** Whether the brand is certified for the dealer (authStatus 1): its tab on the store page carries the mark. */
    public boolean isAuthStatus() {
        return authStatus == 1;
    }

    /** The same brand as the brand pickers and the ask-price page take it. */
    public CarBrand paras2CarBrand() {
        CarBrand brand = new CarBrand();
        brand.setBrandId(brandId);
        brand.setBrandName(brandName);
        brand.setBrandLogo(brandLogo);
        brand.setAleph(aleph);
        return brand;
    }
}
