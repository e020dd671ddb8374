package com.ralrarix.motorfans.api.mall.dto;

import com.fenrovio.libdataanalysis.ctr.CtrBuilder;

import java.io.Serializable;

/**
 * An entrance of a shop tab's icon row (e.g. "头盔"): tapping it searches the goods of the product
 * depots it names ({@code chooseProductDepotIds}, comma-separated).
 */
public class MallHomeKingEntity implements Serializable {
    public String id;
    public String name;
    public String icon;
    public String chooseProductDepotIds;

    /** The entrance as an item of the click-through statistics. */
    public CtrBuilder convert2CtrBuilder() {
        return new CtrBuilder()
                .setRealityId(id)
                .setRealityType("mall_king")
                .setRealityName(name);
    }
}
