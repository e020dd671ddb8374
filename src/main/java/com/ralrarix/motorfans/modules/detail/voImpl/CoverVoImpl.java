/*
 * Wraps one image URL, fixed at construction, as a CoverVo row. getImgUrl hands the URL back
 * unchanged, null included.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.global.vh.detailSet.CoverVo;

/** The title picture at the top of a detail page. */
public class CoverVoImpl implements CoverVo {

    private final String imgUrl;

    public CoverVoImpl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> viewHolder) {
        // Hands the holder this object itself rather than the URL string.
        viewHolder.setData(this);
    }
}
