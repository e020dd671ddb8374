package com.ralrarix.motorfans.modules.carbarn.bean;

import android.graphics.Color;

import java.io.Serializable;

/**
 * A colour of a car on sale, and its state in a colour picker (not from the server).
 */
public class SaleColorEntity implements Serializable {
    public int colorId;
    public String name;
    /** The colour as "#RRGGBB". */
    public String color;
    /** The chosen dealer has the colour in stock (it can be picked). */
    public transient boolean selectEnable = true;
    public transient boolean selected;

    /** The colour as an int; null when it is missing or not a colour. */
    public Integer getColorInt() {
        if (color == null) return null;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
