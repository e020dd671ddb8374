/*
 * Shows a horizontally scrolling row of recommend entries inside one item of an outer list. The
 * constructor builds the inner list once: a Pandora data set, an RvAdapter2 over it, a link so
 * data set changes reach the adapter, RecommendItemVH2 registered for RecommendEntity rows, and a
 * horizontal LinearLayoutManager. setData then only swaps the data set's contents, so each rebind
 * reuses the same adapter and layout manager. Creator inflates the row layout and hands its
 * ItemInteract to every holder it makes.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.home.RecommendEntity;
import com.ralrarix.motorfans.modules.index.vh.recommend.item.RecommendItemVH2;
import com.ralrarix.motorfans.modules.index.vh.recommend.item.RecommendItemVO2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.IntentUtil;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 首页细分模块VH, 横向滚动
 */
public class IndexRecommendVH2 extends AbsViewHolder2<IndexRecommendVO2> {

    private IndexRecommendVO2 recommendVO;
    private final ItemInteract itemInteract;

    @BindView(R.id.vh_home_tag_recyclerview)
    RecyclerView mRecyclerview;


    PandoraRealRvDataSet<RecommendEntity> dataSet;
    RvAdapter2<PandoraRealRvDataSet<RecommendEntity>> adapter;

    public IndexRecommendVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);

        this.itemInteract = itemInteract;


        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        adapter = new RvAdapter2<>(dataSet);
        // Without this link, setData would change the data set but the adapter would never be told
        // to redraw.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);

        // Every RecommendEntity in the data set is drawn by RecommendItemVH2; a tap opens the
        // detail page from the item's business id, type and short type, then logs the id and type.
        dataSet.registerDVRelation(RecommendEntity.class, new RecommendItemVH2.Creator(new RecommendItemVH2.ItemInteract() {
            @Override
            public void navigate2Detail(RecommendItemVO2 item) {
                IntentUtil.toIntent(getContext(), item.getBusinessId(), item.getType(), item.getShortType());
                MotorLogManager.track("A_100290439",
                        new Pair<>("id", item.getBusinessId()),
                        new Pair<>("type", item.getType()));
            }
        }));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void setData(IndexRecommendVO2 data) {
        this.recommendVO = data;

        // data must be non-null; its list replaces the previous row contents entirely.
        dataSet.setData(data.getRecommendList());
    }


    public interface ItemInteract {
    }


    public static final class Creator extends ViewHolderCreator {

        private final IndexRecommendVH2.ItemInteract itemInteract;

        public Creator(IndexRecommendVH2.ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<IndexRecommendVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_home_tag, parent, false);
            return new IndexRecommendVH2(v, this.itemInteract);
        }
    }
}
