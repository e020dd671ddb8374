/*
 * Collects a question's images into one card model, which adapters bind by passing it to a view
 * holder. Images arrive through addEntity or addEntities and keep their insertion order. clear
 * empties the same list, and the list object itself is never replaced.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.qa.ImageSetCardVO;
import com.ralrarix.motorfans.modules.global.vh.qa.ImageSetCardVO2;

import java.util.ArrayList;
import java.util.List;

public class ImageSetVOImpl extends ContentBean implements ImageSetCardVO, ImageSetCardVO2 {
    private final List<ImageEntity> imageSet = new ArrayList<>();

    public void addEntity(ImageEntity entity) {
        imageSet.add(entity);
    }

    public void clear() {
        imageSet.clear();
    }

    @Override
    public List<ImageEntity> getImageSet() {
        // Returns the live backing list, so any change the caller makes to it shows up in this
        // card.
        return imageSet;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    /**
     * Binds the same way as the overload above, for view holders built on the other adapter
     * package's DataSet.Data type.
     */
    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder) {
        holder.setData(this);
    }

    public void addEntities(List<ImageEntity> images) {
        imageSet.addAll(images);
    }
}
