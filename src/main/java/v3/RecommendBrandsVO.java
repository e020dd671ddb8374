package v3;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * The head row of the brand pop-up: a grid of recommended brands, held in its own data set.
 */
public interface RecommendBrandsVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    PandoraRealRvDataSet<DataSet.Data> getDataSet();
}
