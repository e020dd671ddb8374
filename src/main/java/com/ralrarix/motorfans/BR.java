package com.ralrarix.motorfans;

/**
 * Ids of the data-binding properties. The generated *BindingImpl classes carry their variable ids
 * as numbers; the code outside them names only _all, the id that means "every property changed".
 */
public class BR {
    public static final int _all = 0;
}
