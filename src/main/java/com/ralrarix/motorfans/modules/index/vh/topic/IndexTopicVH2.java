/*
 * Shows a list of topics in an AutoTextView that cycles through them, and reports a tap on the
 * shown topic together with its id. The constructor hands the AutoTextView to
 * ItemInteract.delegateLifecycle once and then wires clicks. setData restarts the loop with each
 * new non-empty list.
 */
package com.ralrarix.motorfans.modules.index.vh.topic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.home.TopicEntity;
import com.ralrarix.motorfans.home.AutoTextView;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexTopicVH2 extends AbsViewHolder2<IndexTopicVO2> {

    @BindView(R.id.autoTextView)
    AutoTextView autoTextView;
    private final ItemInteract itemInteract;


    private IndexTopicVO2 data;

    public IndexTopicVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;

        // This is done only at construction, so a holder keeps the same delegation across rebinds.
        // It is skipped when itemInteract is null.
        if (null != itemInteract) {
            itemInteract.delegateLifecycle(autoTextView);
        }

        autoTextView.setOnClickListener(new AutoTextView.OnClickListener() {
            @Override
            public void onClick(View view, TopicEntity entity) {
                if (IndexTopicVH2.this.itemInteract != null) {
                    // The code is the clicked topic's id as decimal text; for example, topicId
                    // 12 becomes "12".
                    IndexTopicVH2.this.itemInteract.navigate2Detail(String.valueOf(entity.topicId), entity);
                }
            }
        });

    }

    @Override
    public void setData(IndexTopicVO2 data) {
        this.data = data;
        // A null or empty list returns before stopLoop, so a rebound holder keeps showing its
        // earlier topics with that loop still running.
        if (Check.isListNullOrEmpty(data.getTopicList())) {
            return;
        }
        // The loop is stopped first and started last, so the new list and interval are in place
        // before it runs again.
        autoTextView.stopLoop();
        autoTextView.setResources(data.getTopicList());
        autoTextView.setInterval(5L);
        autoTextView.startLoop();
    }

    public interface ItemInteract {
        void delegateLifecycle(AutoTextView autoTextView);

        void navigate2Detail(String code,TopicEntity data);
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }


        @Override
        public AbsViewHolder2<IndexTopicVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_topic, parent, false);
            return new IndexTopicVH2(v, itemInteract);
        }
    }
}
