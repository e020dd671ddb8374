package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ImageVO;
import com.ralrarix.motorfans.util.Check;

/** A picture of a content (type "3") for the ImageVH row: its first picture, else img, and its caption. */
public class ImageVoImplFix extends ContentBean implements ImageVO {

    public ImageVoImplFix() {
        this.type = "3";
    }

    @Override
    public String getDesc() {
        return content;
    }

    @Override
    public String getImageUrl() {
        return Check.isListNullOrEmpty(images) ? img : images.get(0).imgUrl;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
