package com.ralrarix.motorfans.entity.base;

import java.io.Serializable;

/**
 * A motor brand as the server lists it (hot brands, the new-car sale's brands, an ad's brand).
 */
public class BrandEntity implements Serializable {
    public int brandId;
    public String brandName;
    public String brandLogo;
    /** The id of the ad that shows this brand, when it comes from one. */
    public String adId;
}
