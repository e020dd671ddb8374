package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;

/**
 * What every motor entity of the car database has: its model (good) and brand.
 */
public class BaseMotorInfoEntity implements Serializable {
    /** The model's id. */
    public int goodId;
    public String goodName;
    public String brandId;
    public String brandName;
}
