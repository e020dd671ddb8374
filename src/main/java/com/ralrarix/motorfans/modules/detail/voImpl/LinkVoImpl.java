package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.LinkVO2;

/** The link row of a motor model. */
public class LinkVoImpl implements LinkVO2 {
    private final MotorModelEntity model;

    public LinkVoImpl(MotorModelEntity model) {
        this.model = model;
    }

    @Override
    public String getId() {
        return String.valueOf(model.goodId);
    }

    @Override
    public String getName() {
        return model.goodName;
    }

    @Override
    public String getPic() {
        return model.goodPic;
    }

    @Override
    public String getDesc() {
        return model.brandName;
    }
}
