package com.ralrarix.motorfans.entity.home;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.vh.RecommendItemVO;
import com.ralrarix.motorfans.modules.index.vh.recommend.item.RecommendItemVO2;

import java.io.Serializable;

/**
 * One recommended content (a tile of the home's recommend row, or a hot search word): its picture
 * and title, and the content a tap opens (businessId of that type). Binds to both holder families.
 */
public class RecommendEntity implements RecommendItemVO, RecommendItemVO2, Serializable {

    public String image;
    public String subject;
    public String type;
    public String shortType;
    public String businessId;
    /** The word searched when it stands for a hot search. */
    public String keyWord;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getShortType() {
        return shortType;
    }

    @Override
    public String getBusinessId() {
        return businessId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder) {
        holder.setData(this);
    }
}
