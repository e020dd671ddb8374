package com.ralrarix.motorfans.entity.mall;

import java.io.Serializable;

/** A brand shown on a shop tab; without an id the entry stands for all categories. */
public class MallBrandEntity implements Serializable {
    public String id;
    public String brandName;
    public String logo;
}
