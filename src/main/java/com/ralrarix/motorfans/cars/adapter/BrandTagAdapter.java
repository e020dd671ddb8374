/*
 * Shows a list of BrandInfo items as tags, giving the base adapter layout app_item_brand_tag and
 * filling only the brand name.
 */
package com.ralrarix.motorfans.cars.adapter;

import com.zenderen.android.util.CommonUtil;
import com.zenderen.base.BaseRecyclerViewAdapter;
import com.zenderen.base.BaseRecyclerViewHolder;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;

public class BrandTagAdapter extends BaseRecyclerViewAdapter<BrandInfo> {

    public BrandTagAdapter() {
        super(R.layout.app_item_brand_tag);
    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int position, BrandInfo item) {
        // The text set is CommonUtil.isNull's result for brandName, not the field itself.
        holder.getTextView(R.id.tv_name).setText(CommonUtil.isNull(item.brandName));
    }
}
