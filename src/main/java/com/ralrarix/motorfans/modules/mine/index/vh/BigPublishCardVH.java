/*
 * Item view holder for a large publish card whose only behavior is passing a tap on its image to a
 * callback. The Creator inflates the layout and gives its one callback to every holder it builds,
 * so all cards from one Creator share it. setData just stores the item and changes no view.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Description: 「大」发布动态卡片
 */

public class BigPublishCardVH extends AbsViewHolder2<PublishCardVO> {

    private final ItemInteract interact;

    private PublishCardVO data;

    @BindView(R.id.vh_publish_img)
    View imgPublish;

    /**
     * imgPublish must already be bound when super returns, because the listener is attached to it
     * right away.
     */
    public BigPublishCardVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        imgPublish.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // A Creator built with a null callback yields cards whose taps do nothing.
                if (null != interact) interact.callPublish();
            }
        });
    }

    @Override
    public void setData(PublishCardVO data) {
        this.data = data;
    }

    // ================================ inner ================================
    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<PublishCardVO> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_big_publish_card, parent, false);
            return new BigPublishCardVH(view, interact);
        }
    }

    public interface ItemInteract {
        void callPublish();
    }
}
