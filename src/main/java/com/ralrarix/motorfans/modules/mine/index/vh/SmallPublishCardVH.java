/*
 * Shows the small publish card row, whose whole item view triggers callPublish on the host's
 * ItemInteract when tapped. setData only keeps a reference to the PublishCardVO. Creator inflates
 * app_vh_small_publish_card and passes the same interact to every holder.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class SmallPublishCardVH extends AbsViewHolder2<PublishCardVO> {
    @BindView(R.id.vh_publish_img)
    ImageView img;

    private PublishCardVO data;


    private final ItemInteract interact;

    public SmallPublishCardVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // The handler reads no bound data, so it works even before setData runs. A null interact
        // turns taps into no-ops.
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null) {
                    interact.callPublish();
                }
            }
        });
    }

    @Override
    public void setData(PublishCardVO data) {
        this.data = data;
    }

    public interface ItemInteract {
        void callPublish();
    }

    /**
     * Attaches with attachToRoot false, leaving it to RecyclerView to add the item view.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<PublishCardVO> createViewHolder(ViewGroup parent) {
            return new SmallPublishCardVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_small_publish_card, parent, false),
                    interact
            );
        }

    }
}
