/*
 * Shows one followed topic as an icon with a new-item count, plus the topic's name. setData stores
 * the item and fills both views. A click on the container passes the topic's short id and type to
 * the ItemInteract callback, then clears the item's new count and hides the count on the icon. The
 * Creator inflates the layout and hands its one callback to each holder.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenderen.base.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentFollowItemVH2 extends AbsViewHolder2<MomentFollowItemVO2> {
    private MomentFollowItemVO2 data;

    @BindView(com.ralrarix.motorfans.R.id.icon_topic)
    TopicIconCirclerView vImageview;
    @BindView(com.ralrarix.motorfans.R.id.tv_name)
    TextView vTopicNameTV;
    /**
     * This id comes from the base library's R, unlike the other two, so the layout must use that
     * library's container id.
     */
    @BindView(R.id.container)
    View vContainerView;

    private final ItemInteract itemInteract;


    public MomentFollowItemVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        // Reads data at click time, so it follows rebinding. The holder must be bound before a
        // click.
        vContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemInteract != null) {
                    // String.valueOf hands the callback a string whatever type the item keeps the
                    // id in.
                    itemInteract.navigate2Detail(String.valueOf(data.getShortTopicId()), data.getShortType());
                    // The count is cleared only when a callback exists, and only after navigating.
                    // The icon's count is hidden directly, so the change shows without a rebind.
                    data.clearNewNum();
                    vImageview.dismissNumTV();
                }
            }
        });
    }


    @Override
    public void setData(MomentFollowItemVO2 datas) {
        this.data = datas;


        // The icon receives the title images, name and new count together.
        vImageview.setData(datas.getTitleImgs(), datas.getName(), datas.getNewNum());
        vTopicNameTV.setText(datas.getName());
    }


    public interface ItemInteract {

        void navigate2Detail(String shortTopicId, String shortTopicType);

    }


    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MomentFollowItemVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(com.ralrarix.motorfans.R.layout.app_moment_vh_follow_item, parent, false);
            return new MomentFollowItemVH2(v, itemInteract);
        }
    }
}
