/*
 * Describes a value chip of the SKU bottom sheet. It gives read access to the chip's value and
 * property id, and lets its selected and editable flags be changed. Impl takes all of this from
 * BaseSkuItemVo. The default setToViewHolder passes the VO to a holder.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.mall.detail.BaseSkuItemVo;
import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity;

import osp.leobert.android.pandora.rv.DataSet;

/** A value chip in the SKU bottom sheet. */
public interface SkuItemVO2 extends DataSet.Data<SkuItemVO2, AbsViewHolder2<SkuItemVO2>> {
    PropInfoEntity.PropValue getPropInfoValue();

    String getPropId();

    boolean isSelect();

    void setSelect(boolean select);

    boolean getCanEdit();

    void setCanEdit(boolean canEdit);

    /**
     * A null holder is ignored.
     */
    @Override
    default void setToViewHolder(AbsViewHolder2<SkuItemVO2> viewHolder) {
        if (viewHolder != null) {
            viewHolder.setData(this);
        }
    }

    /**
     * Impl is a concrete class that declares none of the interface's methods, so BaseSkuItemVo has
     * to provide every one of them.
     */
    class Impl extends BaseSkuItemVo implements SkuItemVO2 {
        public Impl(PropInfoEntity.PropValue propInfoValue, String propId, String propName) {
            super(propInfoValue, propId, propName);
        }
    }
}
