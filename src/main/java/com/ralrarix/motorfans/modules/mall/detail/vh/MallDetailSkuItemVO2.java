package com.ralrarix.motorfans.modules.mall.detail.vh;

import com.ralrarix.motorfans.modules.mall.detail.BaseSkuItemVo;
import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity;

/** A value chip of a SKU property row on the detail page (see MallDetailSkuRvVO2). */
public abstract class MallDetailSkuItemVO2 extends BaseSkuItemVo {

    protected MallDetailSkuItemVO2(PropInfoEntity.PropValue propInfoValue, String propId, String propName) {
        super(propInfoValue, propId, propName);
    }

    public static class Impl extends MallDetailSkuItemVO2 {
        public Impl(PropInfoEntity.PropValue propInfoValue, String propId, String propName) {
            super(propInfoValue, propId, propName);
        }
    }
}
