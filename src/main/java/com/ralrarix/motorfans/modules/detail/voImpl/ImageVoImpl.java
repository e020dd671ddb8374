/*
 * Presents a ContentBean as an image row that both view-holder frameworks can bind, by passing
 * itself to the holder. The description is the bean's text content. The image URL comes from the
 * first image in the list, falling back to img.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ImageVO;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.ImageVO2;
import com.ralrarix.motorfans.util.Check;

public class ImageVoImpl extends ContentBean implements ImageVO, ImageVO2 {
    /**
     * Only this constructor sets type "3"; the two-argument constructor leaves type at
     * ContentBean's default.
     */
    public ImageVoImpl(){
        this.type = "3";
    }

    @Override

    public String getDesc(){
        return this.content;
    }

    @Override

    public String getImageUrl(){
        // For example, with a non-empty images list the first entry's imgUrl wins even when img is
        // also set.
        return Check.isListNullOrEmpty(this.images)?this.img:this.images.get(0).imgUrl;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder){
        holder.setData(this);
    }

    /**
     * Builds a row from a bare URL and caption, without the images list.
     */
    public ImageVoImpl(String image, String desc){
        this.img = image;
        this.content = desc;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder){
        holder.setData(this);
    }
}
