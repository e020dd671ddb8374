package com.ralrarix.motorfans.modules.mall.detail.bean;

import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuItemVO2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One property of a good's SKUs (e.g. colour) and the values it can take. */
public class PropInfoEntity implements Serializable {
    public String pid;
    public String name;
    public List<PropValue> values;

    /** A value of the property (e.g. red), with its picture when it has one. */
    public static class PropValue implements Serializable {
        public String vid;
        public String name;
        public String image;
    }

    /** The values as the detail page's selectable chips. */
    public List<MallDetailSkuItemVO2.Impl> getSkuItemList() {
        ArrayList<MallDetailSkuItemVO2.Impl> list = new ArrayList<>();
        if (values != null) {
            for (PropValue value : values) {
                list.add(new MallDetailSkuItemVO2.Impl(value, pid == null ? "" : pid, name == null ? "" : name));
            }
        }
        return list;
    }
}
