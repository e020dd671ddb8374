/*
 * Serves two row kinds from one object. Built from a MotorModelEntity, the LinkVO2 getters read
 * the model's good id, name, picture and brand name. Built from a ContentBean, the model is null
 * and those getters fall back to the copied content fields. Which source is used is fixed at
 * construction by whether model is null. The LinkVO getters read only the bean fields, so for a
 * model-built row they return whatever ContentBean's fields start as.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.detailSet.LinkVO;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.LinkVO2;
import com.ralrarix.motorfans.util.Check;

/**
 * A link row: the link of a motor model (LinkVO2), or a link inside a content (type "5", LinkVO)
 * made from the content's bean.
 */
public class LinkVoImpl extends ContentBean implements LinkVO2, LinkVO {
    private final MotorModelEntity model;

    public LinkVoImpl(MotorModelEntity model) {
        this.model = model;
    }

    /**
     * Copies the bean field by field rather than keeping a reference to it, so getContentBean
     * returns this object, not the argument. A ContentBean field not copied here keeps its
     * default.
     */
    public LinkVoImpl(ContentBean bean) {
        this.model = null;
        id = bean.id;
        type = bean.type;
        content = bean.content;
        contentDesc = bean.contentDesc;
        img = bean.img;
        images = bean.images;
        link = bean.link;
        label = bean.label;
        relationType = bean.relationType;
        relatedId = bean.relatedId;
        brandId = bean.brandId;
        minPrice = bean.minPrice;
        maxPrice = bean.maxPrice;
        score = bean.score;
    }

    @Override
    public String getId() {
        // The model's numeric goodId is turned into text so both sources return a String id. For
        // example, goodId 42 gives "42".
        return model != null ? String.valueOf(model.goodId) : id;
    }

    @Override
    public String getName() {
        return model != null ? model.goodName : content;
    }

    @Override
    public String getPic() {
        return model != null ? model.goodPic : getImageUrl();
    }

    @Override
    public String getDesc() {
        return model != null ? model.brandName : contentDesc;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return content;
    }

    @Override
    public String getImageUrl() {
        // The first entry of images wins. img is used only when images is null or empty, and img
        // may itself be null.
        return Check.isListNullOrEmpty(images) ? img : images.get(0).imgUrl;
    }

    @Override
    public String getContentDesc() {
        return contentDesc;
    }

    @Override
    public String getRelationType() {
        return relationType;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public ContentBean getContentBean() {
        // The row itself is the bean, because the class extends ContentBean.
        return this;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
