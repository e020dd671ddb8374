/*
 * Shows a horizontally scrolling strip of recommendation tags inside one feed row. Each setData
 * builds a fresh data set that maps RecommendEntity to RecommendItemVH, sets a horizontal
 * LinearLayoutManager and a new RvAdapter, loads the VO's list and attaches the adapter. A tapped
 * tag opens its target through IntentUtil and then records a log event carrying the tag's type and
 * jump parameter.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.data.event.FeedItemEvent;
import com.ralrarix.motorfans.entity.home.RecommendEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.IntentUtil;

/**
 * 推荐标签
 */
public class RecommendVH extends AbsViewHolder<RecommendVO> {


    @BindView(R.id.vh_home_tag_recyclerview)
    RecyclerView mRecyclerview;


    /**
     * Replaced on every bind, so no entries from a previously bound VO carry over into a recycled
     * holder.
     */
    DataSet.ListDataSet dataSet;
    RvAdapter adapter;
    ItemInteractDecor interactDecor;
    FeedItemEvent feedItemEvent;

    public RecommendVH(View itemView, FeedItemEvent feedItemEvent, ItemInteractDecor interactDecor) {
        super(itemView);
        this.interactDecor = interactDecor;
        this.feedItemEvent = feedItemEvent;
    }

    @Override
    public void setData(RecommendVO vo) {
        dataSet = new DataSet.ListDataSet<>();
        dataSet.registerDVRelation(RecommendEntity.class, new RecommendItemVH.Creater(new RecommendItemVH.ItemInteractDecor() {
            @Override
            public void navigate2Detail(String recommendType, String jumpParam) {
                // Navigation runs before logging; the log call matches its key array to its value
                // array by index.
                IntentUtil.toIntent(RecommendVH.this.getContext(), recommendType, jumpParam);
                //埋点
                MotorLogManager.getInstance().updateLog("A_100290439", new String[]{"id", "type"}, new String[]{recommendType, jumpParam});
            }

        }));
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        adapter = new RvAdapter<>(dataSet);
        // The adapter is built on this same dataSet before the data is appended, and it is
        // attached last, so the RecyclerView receives an already populated list.
        dataSet.appendData(vo.getRecommendList());
        mRecyclerview.setAdapter(adapter);
    }

    public interface ItemInteractDecor {

    }

    public static final class Creater extends ViewHolderCreator {
        ItemInteractDecor interactDecor;
        FeedItemEvent feedItemEvent;

        public Creater(FeedItemEvent feedItemEvent, ItemInteractDecor interactDecor) {
            this.interactDecor = interactDecor;
            this.feedItemEvent = feedItemEvent;
        }

        @Override
        public RecommendVH createViewHolder(ViewGroup parent) {
            // Inflated with no parent, so the root's layout_width and layout_height from the XML
            // are not applied as layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_home_tag, null);
            return new RecommendVH(view, feedItemEvent, interactDecor);
        }
    }

}
