package com.ralrarix.motorfans.modules.carbarn.brand.bean;

import java.io.Serializable;

/**
 * A model the brand page recommends (of the brand or of related brands).
 */
public class RecommendMotorVOImpl implements Serializable {
    public int goodId;
    public String goodName;
    public String goodPic;
}
