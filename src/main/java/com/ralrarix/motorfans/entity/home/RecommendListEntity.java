/*
 * Wraps a recommendation list so one object can be bound through either adapter family.
 * AbsViewHolder takes it via RecommendVO, and AbsViewHolder2 takes it via IndexRecommendVO2 with
 * the pandora DataSet.Data. Each setToViewHolder hands this same object to its holder.
 */
package com.ralrarix.motorfans.entity.home;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.vh.RecommendVO;
import com.ralrarix.motorfans.modules.index.vh.recommend.IndexRecommendVO2;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.List;

public class RecommendListEntity implements RecommendVO,IndexRecommendVO2 {

    public List<RecommendEntity> recommendList;

    public RecommendListEntity(List<RecommendEntity> recommendList) {
        this.recommendList = recommendList;
    }

    public RecommendListEntity() {
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public List<RecommendEntity> getRecommendList() {
        // When Check.isListNullOrEmpty reports true, a fresh empty ArrayList is returned, so
        // callers never get null, but additions to it are not kept in recommendList.
        return Check.isListNullOrEmpty(recommendList) ? new ArrayList<>() : recommendList;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder) {
        holder.setData(this);
    }
}
