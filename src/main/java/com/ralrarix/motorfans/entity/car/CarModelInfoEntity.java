package com.ralrarix.motorfans.entity.car;

import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A style (trim) of a motor model as the model's style list and the style page show it. The
 * style list groups its styles under a group name (e.g. a year); the combined "all on sale" group
 * works on clones, so the groups' own entries stay as the server sent them.
 */
public class CarModelInfoEntity extends MotorStyleModelEntity implements Cloneable,
        DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    /** The model's lowest and highest guide price, as text. */
    public String minPrice;
    public String maxPrice;
    /** "1" when the style has a new-car subsidy (trade) offer. */
    public String tradeIsValid;
    /** Whether the style is picked (the compare list, the dealers asked). */
    public boolean isCheck;

    /** Whether the style is in the compare list (set from the local list, not the server). */
    private transient boolean addIntoCompare;

    /** The group header shown above this style, or null when it continues the group above. */
    private String groupName;
    /** The group this style came from, whether or not it shows the header. */
    private String tmpGroupName;

    public boolean isAddIntoCompare() {
        return addIntoCompare;
    }

    public void setAddIntoCompare(boolean addIntoCompare) {
        this.addIntoCompare = addIntoCompare;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTmpGroupName() {
        return tmpGroupName;
    }

    public void setTmpGroupName(String tmpGroupName) {
        this.tmpGroupName = tmpGroupName;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public String getBrandName() {
        return brandName;
    }

    /** The style as the ask-price page takes a car: id the style, relatedId its model. */
    public ContentBean paras2ContentBean() {
        ContentBean bean = new ContentBean();
        bean.contentDesc = goodPrice;
        bean.content = goodsCarName;
        bean.id = String.valueOf(carId);
        bean.img = goodPic;
        bean.brandId = brandId;
        bean.relatedId = String.valueOf(goodId);
        return bean;
    }

    /** The style's model, as the dealer lists take it. */
    public MotorModelEntity convert2MotorModelEntity() {
        MotorModelEntity model = new MotorModelEntity();
        model.goodId = goodId;
        model.goodName = goodName;
        model.goodPic = goodPic;
        model.brandName = brandName;
        return model;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
