package com.ralrarix.motorfans.modules.mall.detail;

import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity;

/**
 * A value of a SKU property as the SKU pickers show it: whether the user chose it and whether it
 * can be chosen with the other choices.
 */
public class BaseSkuItemVo {
    private final PropInfoEntity.PropValue propInfoValue;
    private final String propId;
    private final String propName;
    private boolean select;
    private boolean canEdit = true;

    public BaseSkuItemVo(PropInfoEntity.PropValue propInfoValue, String propId, String propName) {
        this.propInfoValue = propInfoValue;
        this.propId = propId;
        this.propName = propName;
    }

    public PropInfoEntity.PropValue getPropInfoValue() {
        return propInfoValue;
    }

    public String getPropId() {
        return propId;
    }

    public String getPropName() {
        return propName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }
}
