package com.ralrarix.motorfans.modules.carbarn.compare.brand.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A brand of the car database as the brand lists show it, kept in the local database (LitePal) so
 * the brand pickers open without a request. {@link #AllBrand} is the "all brands" entry of the
 * pickers; it is never stored.
 */
public class CarBrand extends LitePalSupport implements Serializable {
    /** The "all brands" choice; its id -1 marks it wherever the lists skip it. */
    public static final CarBrand AllBrand = new CarBrand(-1, "全部品牌", "*");

    private int brandId;
    private String brandName;
    private String brandLogo;
    /** First letter of the brand name (pinyin), used for the letter sections. */
    private String aleph;
    /** "1" fuel, "2" new energy, "3" both. */
    private String brandEnergyType;

    public CarBrand() {
    }

    private CarBrand(int brandId, String brandName, String aleph) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.aleph = aleph;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getAleph() {
        return aleph;
    }

    public void setAleph(String aleph) {
        this.aleph = aleph;
    }

    public String getBrandEnergyType() {
        return brandEnergyType;
    }

    public void setBrandEnergyType(String brandEnergyType) {
        this.brandEnergyType = brandEnergyType;
    }

    /** The same brand as the plain brand bean of the lists (id, name, logo). */
    public com.ralrarix.motorfans.entity.base.BrandEntity convert2BrandEntity() {
        com.ralrarix.motorfans.entity.base.BrandEntity entity = new com.ralrarix.motorfans.entity.base.BrandEntity();
        entity.brandId = brandId;
        entity.brandName = brandName;
        entity.brandLogo = brandLogo;
        return entity;
    }

    /** "1" when the brand is sold new in the asked city (sent by the new-car brand query). */
    private String tradeIsValid;

    public String getTradeIsValid() {
        return tradeIsValid;
    }
}
