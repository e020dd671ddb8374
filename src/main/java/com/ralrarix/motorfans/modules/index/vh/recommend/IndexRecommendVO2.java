/*
 * Data contract for IndexRecommendVH2: any Pandora data item that can supply the RecommendEntity
 * list the holder shows in its horizontal row.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.home.RecommendEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexRecommendVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    /**
     * Passed straight to the inner data set on every bind.
     */
    List<RecommendEntity> getRecommendList();
}
