/*
 * Holder for the followed-topics block. It hosts a nested two-column RecyclerView of
 * TopicItemEntity rows drawn by FollowTopicItemVH2. The constructor builds the inner data set,
 * adapter and layout once; setData only replaces the data set's contents with the group's list.
 * Item clicks go from each inner holder through a local callback to this holder's ItemInteract, so
 * the parent implements one interface rather than the inner holder's.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 关注话题主体
 */
public class FollowTopicVH2 extends AbsViewHolder2<FollowTopicVO2> {
    @BindView(R.id.recyclerView)
    RecyclerView vRecyclerView;
    private FollowTopicVO2 data;
    private final ItemInteract interact;
    RvAdapter2 adapter;
    /**
     * Feeds the inner adapter; setData changes its contents but never replaces the object itself.
     */
    PandoraRealRvDataSet<TopicItemEntity> dataSet;

    public FollowTopicVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        dataSet = new PandoraRealRvDataSet(Pandora.real());
        // The inner callback forwards to this holder's interact, which is checked for null at
        // click time rather than at construction.
        dataSet.registerDVRelation(TopicItemEntity.class, new FollowTopicItemVH2.Creator(new FollowTopicItemVH2.ItemInteract() {
            @Override
            public void navigate2Detail(int topicId, String type) {
                if (FollowTopicVH2.this.interact != null) {
                    FollowTopicVH2.this.interact.navigate2Detail(topicId, type);
                }
            }
        }));
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2);
        vRecyclerView.setLayoutManager(layoutManager);
        adapter = new RvAdapter2(dataSet);
        // Registers the adapter with the real data set through Pandora, before setAdapter attaches
        // the adapter to the list.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        // Spacing for a two-column grid; the dip values are converted to pixels for the current
        // screen density.
        vRecyclerView.addItemDecoration(Divider.generalGridSpace(2, Utility.dip2px(13), Utility.dip2px(10), false));
        vRecyclerView.setAdapter(adapter);

    }

    @Override
    public void setData(FollowTopicVO2 data) {
        this.data = data;
        // When the data is a TopicGroupEntity, a null list arrives here as an empty one and clears
        // the grid.
        dataSet.setData(data.getList());
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<FollowTopicVO2> createViewHolder(ViewGroup parent) {
            View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycleview_14_margin, parent, false);
            return new FollowTopicVH2(itemRootView,interact);
        }
    }

    public interface ItemInteract{
        void navigate2Detail(int topicId,String type);
    }
}
