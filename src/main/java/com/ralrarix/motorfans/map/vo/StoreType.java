package com.ralrarix.motorfans.map.vo;

import java.io.Serializable;

/**
 * One kind of a dealer or service shop (server fields typeId / typeName), shown as a label on the
 * dealer rows and pages: e.g. 2 service shop, 3 used motors, 8 region, 10 certified, 99 the week's rank.
 */
public class StoreType implements Serializable {
    public int typeId;
    public String typeName;

    public StoreType(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }
}
