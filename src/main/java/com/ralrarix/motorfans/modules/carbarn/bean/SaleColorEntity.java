package com.ralrarix.motorfans.modules.carbarn.bean;

import java.io.Serializable;

/**
 * A colour of a car on sale.
 */
public class SaleColorEntity implements Serializable {
    public int colorId;
    public String name;
    /** The colour as "#RRGGBB". */
    public String value;
}
