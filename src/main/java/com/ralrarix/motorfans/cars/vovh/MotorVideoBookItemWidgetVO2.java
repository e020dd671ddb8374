package com.ralrarix.motorfans.cars.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A video of a model's video album row (MotorVideobookColltionVH2VHCreator), as its data binding
 * (AppVhMotorVideoBookItemBinding) holds it: the video's picture.
 */
public interface MotorVideoBookItemWidgetVO2 extends DataSet.Data<MotorVideoBookItemWidgetVO2, AbsViewHolder2<MotorVideoBookItemWidgetVO2>> {

    BigImageVO2Impl getImage();

    @Override
    default void setToViewHolder(AbsViewHolder2<MotorVideoBookItemWidgetVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    class Impl implements MotorVideoBookItemWidgetVO2 {
        private final BigImageVO2Impl image;

        public Impl(BigImageVO2Impl image) {
            this.image = image;
        }

        @Override
        public BigImageVO2Impl getImage() {
            return image;
        }
    }
}
