package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;

/**
 * A motor model as the search results and the dealer lists take it.
 */
public class MotorModelEntity implements Serializable {
    public int goodId;
    public String goodName;
    public String goodPic;
    public String brandName;
}
