package com.ralrarix.motorfans.modules.mall.detail.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/** A good's SKU properties (with their values) and its SKUs. */
public class SkuResultEntity implements Serializable {
    public List<PropInfoEntity> propInfo;
    public List<SkuInfoEntity> skuList;

    public List<PropInfoEntity> getPropList() {
        return propInfo;
    }

    /**
     * The pictures of all property values, in order, for the full-screen viewer, and the index of
     * {@code current} among them (0 when it is not one of them; it is put first when missing).
     */
    public Pair<Integer, List<String>> getAllImageList(String current) {
        ArrayList<String> images = new ArrayList<>();
        if (propInfo != null) {
            for (PropInfoEntity prop : propInfo) {
                if (prop.values == null) {
                    continue;
                }
                for (PropInfoEntity.PropValue value : prop.values) {
                    if (value.image != null && !value.image.isEmpty() && !images.contains(value.image)) {
                        images.add(value.image);
                    }
                }
            }
        }
        int index = 0;
        if (current != null && !current.isEmpty()) {
            index = images.indexOf(current);
            if (index < 0) {
                images.add(0, current);
                index = 0;
            }
        }
        return new Pair<>(index, images);
    }
}
