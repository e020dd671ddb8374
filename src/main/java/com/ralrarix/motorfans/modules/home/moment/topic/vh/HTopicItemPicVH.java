/*
 * Shows one topic row with a three-column image grid beneath it, reusing the icon, name, stats,
 * follow and nearby handling that BasicTopicItemVH drives through the fields assigned in the
 * constructor. The constructor builds the nested grid and the click listeners once. setData then
 * stores the item in topicVO, lets the base class fill the header views and hands the item's
 * content images to the grid's data set. Row taps and follow toggles go to the ItemInteractDecor
 * with the bound item's short topic id and short type, and a null decor makes them no-ops.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.vo.HTopicItemPicVO;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;
import com.ralrarix.motorfans.view.follow.FollowStyle1View;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Desc: Item: 水平线 带图
 */
public class HTopicItemPicVH extends BasicTopicItemVH<HTopicItemPicVO> {
    /**
     * Whole-row container: taps on it, and touches passed on from the image grid, open the topic
     * detail.
     */
    @BindView(R.id.ll_short_topic)
    View vContainerView;

    @BindView(R.id.item_topic_recyclerview)
    RecyclerView vRecyclerView;
    @BindView(R.id.item_topic_iv)
    TopicIconCirclerView vTopicIV;
    @BindView(R.id.item_topic_name)
    TextView vTopicTitleTV;
    @BindView(R.id.item_topic_time)
    TextView vTopicTimeTV;

    // 是否关注
    @BindView(R.id.item_topic_follow)
    FollowStyle1View vFollowStatusView;
    @BindView(R.id.item_topic_guanfang)
    TextView vNearByTV;

    /**
     * Item from the last setData call; every listener reads it when clicked, so clicks need a
     * prior bind to have an item to report.
     */
    HTopicItemPicVO topicVO;
    /**
     * Adapter and data set of the image grid, created once per holder in initRecyclerView and
     * refilled on each bind.
     */
    RvAdapter2 adapter;
    PandoraRealRvDataSet dataSet;
    ItemInteractDecor interactDecor;

    /**
     * Reads the bound view fields right after super returns, so they must already be set by then;
     * copying them into the base-class fields lets the shared bind logic fill this layout.
     */
    public HTopicItemPicVH(View itemView, ItemInteractDecor interactDecor) {
        super(itemView);

        this.interactDecor = interactDecor;
        iconView = vTopicIV;
        nameView = vTopicTitleTV;
        statsView = vTopicTimeTV;
        followView = vFollowStatusView;
        nearbyView = vNearByTV;

        initRecyclerView();
        bindClickListeners();
    }

    /**
     * The listeners look up topicVO at click time rather than capturing an item, so a recycled
     * holder reports the item it currently shows.
     */
    private void bindClickListeners() {
        vContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactDecor != null) {
                    interactDecor.navigate2Detail(topicVO.getShortTopicId(), topicVO.getShortType());
                }
            }
        });

        // 关注、取消关注 click
        followView.setOnViewClickListener(new FollowStyle1View.OnViewClickListener() {
            @Override
            public void onFollowClicked(FollowStyle1View view) {
                if (interactDecor != null) {
                    interactDecor.onFollowClicked(view, topicVO.getShortTopicId(), topicVO.getShortType());
                }
            }

            @Override
            public void onUnFollowClicked(FollowStyle1View view) {
                if (interactDecor != null) {
                    interactDecor.onUnFollowClicked(view, topicVO.getShortTopicId(), topicVO.getShortType());
                }
            }
        });
    }

    /**
     * Builds the nested grid: one view type for ContentImgsBean entries, a three-column
     * GridLayoutManager and 4 dp spacing converted to pixels for the divider.
     */
    private void initRecyclerView() {
        dataSet = new PandoraRealRvDataSet(Pandora.real());

        // Grid cells get a decor whose navigate2Detail does nothing, so a tap on a picture opens
        // the detail only through the touch forwarding below.
        dataSet.registerDVRelation(TopicItemEntity.ContentImgsBean.class, new HTopicGridPicVH.Creator(new HTopicGridPicVH.ItemInteractDecor() {
            @Override
            public void navigate2Detail() {
            }
        }));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        vRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new RvAdapter2(dataSet);

        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        vRecyclerView.setAdapter(adapter);

        vRecyclerView.addItemDecoration(Divider.generalGridSpace(3, Utility.dip2px(4.0F), 0, false));

        // forward touches on the image grid to the container so the whole item stays clickable
        vRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return vContainerView.onTouchEvent(event);
            }
        });
    }

    /**
     * The content image list goes to the grid's data set after the header is bound, so the
     * pictures shown follow the item passed here.
     */
    @Override
    public void setData(HTopicItemPicVO data) {
        this.topicVO = data;
        super.setData(data);
        dataSet.setData(data.getContentImgs());
    }


    /**
     * Row callbacks; topicId and type are always the bound item's short topic id and short type.
     */
    public interface ItemInteractDecor {
        void navigate2Detail(int topicId, String type);
        void onFollowClicked(FollowStyle1View view, int topicId, String type);
        void onUnFollowClicked(FollowStyle1View view, int topicId, String type);
    }

    /**
     * Keeps one decor and passes that same instance to every holder it creates.
     */
    public static final class Creator extends ViewHolderCreator {
        ItemInteractDecor interactDecor;

        public Creator(ItemInteractDecor interactDecor) {
            this.interactDecor = interactDecor;
        }

        @Override
        public AbsViewHolder2<HTopicItemPicVO> createViewHolder(ViewGroup parent) {
            // Inflates the picture-row layout with no parent, then wraps it in a new holder.
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.app_moment_topic_pic, null);
            return new HTopicItemPicVH(itemView, interactDecor);
        }
    }

}
