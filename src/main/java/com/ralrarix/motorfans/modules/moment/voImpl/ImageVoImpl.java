/*
 * Image group data serving the single-image, image-list and nine-image holder contracts. Instances
 * are built only through Builder, whose values are copied into the fields once at build time. The
 * type is kept in type2 and returned by getType, so the inherited type field is never set here.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.modules.moment.vh.MomentImageSingleVO2;
import com.ralrarix.motorfans.modules.moment.vh.MomentImageVO2;
import com.ralrarix.motorfans.modules.moment.vh.MomentNineImageVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class ImageVoImpl extends BaseVoImpl implements MomentImageSingleVO2, MomentImageVO2, MomentNineImageVO2 {

    List<ImageEntity> images;
    String type2;
    AllImagesDto allImagesDto;

    /**
     * The id goes through setId into the inherited field. The list and AllImagesDto references are
     * shared with the builder, not copied.
     */
    private ImageVoImpl(Builder builder) {
        setId(builder.id);
        this.type2 = builder.type;
        this.images = builder.images;
        this.type2 = builder.type;
        this.allImagesDto = builder.allImagesDto;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns type2 as set by the builder, so it may be null. Unlike BaseVoImpl.getType, null is
     * not mapped to "".
     */
    @Override
    public String getType() {
        return type2;
    }

    @Override
    public List<ImageEntity> getImage() {
        return this.images;
    }

    @Override
    public AllImagesDto getAllImagesDto() {
        return allImagesDto;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    /**
     * The private constructor means newBuilder is the only entry point. Any field not set stays
     * null.
     */
    public static final class Builder {
        private String id;
        private String type;
        private List<ImageEntity> images;
        private AllImagesDto allImagesDto;

        private Builder() {
        }


        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }


        public Builder allImagesDto(AllImagesDto val) {
            allImagesDto = val;
            return this;
        }

        /**
         * Each call creates a new ImageVoImpl from the builder's current values, so one builder
         * can produce several instances.
         */
        public ImageVoImpl build() {
            return new ImageVoImpl(this);
        }

        public Builder image(List<ImageEntity> images) {
            this.images = images;
            return this;
        }
    }
}
