/*
 * Shows a ShortTopicEntity as a topic row of search results by writing the topic's title into
 * tvName; the Creator inflates app_vh_topic_search_item for each new holder.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.bean.ShortTopicEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconView;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A topic row of the combined search's topic group, as its ButterKnife binding has it; SearchDVRelation
 * picks it for a topic.
 */
public class TopicSearchItemVH2 extends AbsViewHolder2<ShortTopicEntity> {
    TopicIconView imgCover;
    TextView tvName;
    TextView tvHint;
    TextView tvZone;

    public TopicSearchItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ShortTopicEntity data) {
        // setData expects a non-null entity, since it calls getTitle() on it without a check.
        tvName.setText(data.getTitle());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<ShortTopicEntity> createViewHolder(ViewGroup parent) {
            // Inflating with the parent but attachToRoot false gives the view the parent's layout
            // parameters and leaves attaching it to the RecyclerView.
            return new TopicSearchItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_topic_search_item, parent, false));
        }
    }
}
