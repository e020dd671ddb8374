/*
 * Shows one topic row without images: icon, name, stats, follow button and nearby label, which
 * BasicTopicItemVH fills through the fields set in the constructor. setData stores the item in
 * topicVO before passing it to the base class, and the listeners read topicVO at click time. A row
 * tap reports the adapter position and topic name as well as the short topic id and type. Follow
 * and unfollow taps report only the id and type. All of them are skipped when the
 * ItemInteractDecor is null.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.vo.BasicTopicItemVO;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;
import com.ralrarix.motorfans.view.follow.FollowStyle1View;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Desc: Item: 水平线 不带图
 */
public class HTopicItemTitleVH extends BasicTopicItemVH<BasicTopicItemVO> {
    @BindView(R.id.ll_short_topic)
    View vContainerView;
    @BindView(R.id.item_topic_iv)
    TopicIconCirclerView vTopicIV;
    @BindView(R.id.item_topic_name)
    TextView vTopicTitleTV;
    @BindView(R.id.item_topic_time)
    TextView vTopicTimeTV;

    // 是否关注
    @BindView(R.id.item_topic_follow)
    FollowStyle1View vFollowStatusView;

    /**
     * Item from the last setData call; every listener reads it, so clicks need a prior bind.
     */
    BasicTopicItemVO topicVO;
    private ItemInteractDecor interactDecor;

    @BindView(R.id.item_topic_guanfang)
    TextView vNearByTV;

    /**
     * Uses the bound view fields right after super returns, so binding has to be done by then.
     */
    public HTopicItemTitleVH(View itemView, ItemInteractDecor interactDecor) {
        super(itemView);

        this.interactDecor = interactDecor;
        iconView = vTopicIV;
        nameView = vTopicTitleTV;
        statsView = vTopicTimeTV;
        followView = vFollowStatusView;
        nearbyView = vNearByTV;

        vContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HTopicItemTitleVH.this.interactDecor != null) {
                    // getAdapterPosition is read when clicked and can be RecyclerView.NO_POSITION
                    // (-1) while the row is being removed or laid out.
                    HTopicItemTitleVH.this.interactDecor.navigate2Detail(getAdapterPosition(), topicVO.getShortTopicId(), topicVO.getShortType(), topicVO.getName());
                }
            }
        });

        // 关注、取消关注 click
        followView.setOnViewClickListener(new FollowStyle1View.OnViewClickListener() {
            @Override
            public void onFollowClicked(FollowStyle1View view) {
                if (HTopicItemTitleVH.this.interactDecor != null) {
                    HTopicItemTitleVH.this.interactDecor.onFollowClicked(view, topicVO.getShortTopicId(), topicVO.getShortType());
                }
            }

            @Override
            public void onUnFollowClicked(FollowStyle1View view) {
                if (HTopicItemTitleVH.this.interactDecor != null) {
                    HTopicItemTitleVH.this.interactDecor.onUnFollowClicked(view, topicVO.getShortTopicId(), topicVO.getShortType());
                }
            }
        });
    }

    @Override
    public void setData(BasicTopicItemVO data) {
        this.topicVO = data;
        super.setData(data);
    }

    /**
     * Unlike the image row's version, navigate2Detail here also carries the position and topic
     * name.
     */
    public interface ItemInteractDecor {
        void navigate2Detail(int position, int topicId, String type, String topicName);
        void onFollowClicked(FollowStyle1View view, int topicId, String type);
        void onUnFollowClicked(FollowStyle1View view, int topicId, String type);
    }

    /**
     * Passes the same decor to every holder it creates.
     */
    public static final class Creator extends ViewHolderCreator {

        ItemInteractDecor interactDecor;

        public Creator(ItemInteractDecor interactDecor) {
            this.interactDecor = interactDecor;
        }

        @Override
        public AbsViewHolder2<BasicTopicItemVO> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.app_moment_topic_title, null);
            return new HTopicItemTitleVH(itemView, interactDecor);
        }
    }

}
