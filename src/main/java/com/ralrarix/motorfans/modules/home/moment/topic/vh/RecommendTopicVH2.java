/*
 * Shows a card of recommended topics: a vertical list and a change control that asks for a new
 * batch. Each TopicItemEntity is routed to the title-only row when its content image list is null
 * or empty and to the image row otherwise. Both row types pass their callbacks to the single
 * ItemInteract and drop them when it is null. Tapping change shows the progress bar, hides the
 * control, marks the bound RecommendTopicVO2 as changing and calls actionChange. A later setData
 * with isChange false brings the control back.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.view.follow.FollowStyle1View;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class RecommendTopicVH2 extends AbsViewHolder2<RecommendTopicVO2> {

    @BindView(R.id.tv_change)
    TextView vChangeTV;
    @BindView(R.id.rv)
    RecyclerView vRecyclerView;
    @BindView(R.id.progressbar)
    ProgressBar vProgressBar;

    /**
     * Data set of the nested list; each entity's images decide which row type it gets.
     */
    PandoraRealRvDataSet<TopicItemEntity> dataSet;
    RvAdapter2 adapter;
    /**
     * Card data from the last setData call; the change click writes its flag, so setData must have
     * run before that click.
     */
    private RecommendTopicVO2 voData;

    private final ItemInteract interact;

    public RecommendTopicVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        setupRecycler();
        bindChangeClick();
    }

    private void bindChangeClick() {
        vChangeTV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                vProgressBar.setVisibility(View.VISIBLE);
                vChangeTV.setVisibility(View.GONE);
                // Storing the flag on the data means a rebind while the request is pending keeps
                // the progress bar rather than showing the control again.
                voData.setChange(true);
                if (null != interact) {
                    interact.actionChange();
                }
            }
        });
    }

    private void setupRecycler() {

        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        // A single relation for TopicItemEntity that splits into two sub-types, chosen per item.
        dataSet.registerDVRelation(new DateVhMappingPool.DVRelation<TopicItemEntity>() {
            @Override
            public String subTypeToken(TopicItemEntity data) {
                return resolveSubType(data);
            }

            @Override
            public Class<TopicItemEntity> getDataClz() {
                return TopicItemEntity.class;
            }

            // items without images use the title-only layout
            public String resolveSubType(TopicItemEntity data) {
                // Example: an entity with no images yields "title" and gets HTopicItemTitleVH; one
                // with 3 images yields "pic" and gets HTopicItemPicVH.
                if (Check.isListNullOrEmpty(data.getContentImgs())) {
                    return "title";
                } else {
                    return "pic";
                }
            }

            @Override
            public ViewHolderCreator getVhCreator(String type) {
                // Any token other than "title" falls through to the image row.
                if ("title".equals(type)) {
                    return new HTopicItemTitleVH.Creator(new HTopicItemTitleVH.ItemInteractDecor() {
                        @Override
                        public void navigate2Detail(int position, int topicId, String type, String topicName) {
                            if (null != interact) {
                                interact.navigate2Detail(topicId, type);
                            }
                        }
                        @Override
                        public void onFollowClicked(FollowStyle1View view, int topicId, String type) {
                            if (null != interact) {
                                interact.onFollowClicked(view, topicId, type);
                            }
                        }

                        @Override
                        public void onUnFollowClicked(FollowStyle1View view, int topicId, String type) {
                            if (null != interact) {
                                interact.onUnFollowClicked(view, topicId, type);
                            }
                        }
                    });
                } else {
                    return new HTopicItemPicVH.Creator(new HTopicItemPicVH.ItemInteractDecor() {
                        @Override
                        public void navigate2Detail(int shortTopicId, String type) {
                            if (null != interact) {
                                interact.navigate2Detail(shortTopicId, type);
                            }
                        }

                        @Override
                        public void onFollowClicked(FollowStyle1View view, int shortTopicId, String type) {
                            if (null != interact) {
                                interact.onFollowClicked(view, shortTopicId, type);
                            }
                        }

                        @Override
                        public void onUnFollowClicked(FollowStyle1View view, int shortTopicId, String type) {
                            if (null != interact) {
                                interact.onUnFollowClicked(view, shortTopicId, type);
                            }
                        }
                    });
                }
            }

            @Override
            public int one2N() {
                // Returns 2, the number of tokens resolveSubType can produce.
                return 2;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        vRecyclerView.setLayoutManager(linearLayoutManager);
        vRecyclerView.addItemDecoration(Divider.generalRvDividerPlus(getContext(),
                1, R.drawable.listview_divider_eaeaea, new Divider.IgnoreDelegate() {
                    @Override
                    public boolean isIgnore(int position) {
                        // With 4 topics only position 3 matches, so the last row alone is reported
                        // as ignored to the divider.
                        return position == dataSet.getCount() - 1;
                    }
                }));

        adapter = new RvAdapter2(dataSet);

        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        vRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(RecommendTopicVO2 data) {
        voData = data;
        // When a change is pending, the loading state stays, for example after the holder is
        // rebound mid-request.
        if (data.isChange()) {
            vChangeTV.setVisibility(View.GONE);
            vProgressBar.setVisibility(View.VISIBLE);
        } else {
            if (vProgressBar.getVisibility() == View.VISIBLE) {
                vProgressBar.setVisibility(View.GONE);
            }
            vChangeTV.setVisibility(View.VISIBLE);
        }
        dataSet.setData(data.getList());
        // The list is replaced first and the change notice follows, so the rows redraw from the
        // new list.
        dataSet.notifyChanged();
    }

    /**
     * Card callbacks: both row types funnel into the first three methods, and actionChange comes
     * only from the change control.
     */
    public interface ItemInteract {
        void navigate2Detail(int shortTopicId, String type);
        void onFollowClicked(FollowStyle1View view, int shortTopicId, String type);
        void onUnFollowClicked(FollowStyle1View view, int shortTopicId, String type);
        void actionChange();
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<RecommendTopicVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflates with the parent but does not attach it, so the parent's layout params apply
            // to the card.
            View innerView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.app_topic_recommend_item, viewGroup, false);
            return new RecommendTopicVH2(innerView, interact);
        }
    }
}
