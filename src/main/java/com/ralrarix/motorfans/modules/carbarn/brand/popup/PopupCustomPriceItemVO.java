package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/** The own price range row of the old price filter (PriceFilterPopupWindow), after its presets. */
public interface PopupCustomPriceItemVO extends DataSet.Data<PopupCustomPriceItemVO, AbsViewHolder<PopupCustomPriceItemVO>> {

    class PopupCustomPriceItemVOImpl implements PopupCustomPriceItemVO {
        @Override
        public void setToViewHolder(AbsViewHolder<PopupCustomPriceItemVO> viewHolder) {
            viewHolder.setData(this);
        }
    }
}
