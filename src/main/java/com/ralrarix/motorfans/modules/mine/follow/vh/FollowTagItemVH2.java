/*
 * RecyclerView row that shows a followed tag's name and, on tap, reports the tag's id and type to
 * an ItemInteract callback. Creator inflates the row layout and builds the holder with the
 * callback it was given. setData stores the bound item and sets the text, and the click listener
 * reads that stored item.
 */
package com.ralrarix.motorfans.modules.mine.follow.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class FollowTagItemVH2 extends AbsViewHolder2<FollowTagItemVO2> {

    private FollowTagItemVO2 item;

    public interface ItemInteract {
        void navigate2Detail(String id, String type);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<FollowTagItemVO2> createViewHolder(ViewGroup parent) {
            // Passing false inflates with the parent's layout params but leaves attaching the row
            // to the RecyclerView.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_follow_tag_item, parent, false);
            return new FollowTagItemVH2(v, interact);
        }
    }

    private final ItemInteract interact;

    @BindView(R.id.tv_item)
    TextView vTextView;

    public FollowTagItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;

        // vTextView is used right after super(itemView), so it must already be bound by then. The
        // listener is attached once per holder rather than once per bind.
        vTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interact != null) {
                    // item is read when the click happens, so the id and type are those of the
                    // data last passed to setData.
                    interact.navigate2Detail(item.getId(), item.getType());
                }
            }
        });
    }

    @Override
    public void setData(FollowTagItemVO2 data) {
        this.item = data;
        vTextView.setText(data.getName());
    }
}
