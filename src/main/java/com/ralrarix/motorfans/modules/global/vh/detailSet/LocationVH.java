/*
 * Renders a location row in a detail list. setData shows the item's location text, hides the
 * nearby label and the spacer, and makes the whole row open the short-topic detail screen for the
 * item's associated topic. Creator inflates the row layout and builds each holder, handing it the
 * shared ItemInteract. LocationVH_ViewBinding assigns the three view fields from the same layout
 * ids.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.BindView;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;

public class LocationVH extends AbsViewHolder<LocationVO> {

    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.text)
    TextView tvLocaiton;
    @BindView(R.id.space)
    Space space;

    /**
     * Latest bound item. The click listener reads this field when the click happens, so a recycled
     * row opens the topic of whatever it currently shows.
     */
    private LocationVO item;

    private final ItemInteract interact;

    public LocationVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(LocationVO data) {
        this.item = data;

        // The location text goes through CommonUtil.isNull before display. The nearby label and
        // the spacer are hidden on every bind, so a recycled row never keeps them visible.
        tvLocaiton.setText(CommonUtil.isNull(data.getLocation()));
        tvNearby.setVisibility(View.GONE);
        space.setVisibility(View.GONE);

        // Each bind installs a fresh listener that replaces the previous one on the row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing when no item is bound or the item has no associated topic.
                // The topic id is passed on as a String built by concatenation.
                if (item != null && item.getAssociatedTopic() != null) {
                    ShortTopicDetailActivity.Companion.newInstance(getContext(),
                            item.getAssociatedTopic().getId() + "",
                            item.getAssociatedTopic().getShortType());
                }

            }
        });

    }

    public interface ItemInteract {
    }

    /**
     * Factory the list uses to build rows of this type. Every holder it creates shares the one
     * interact instance.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_detailset_location, null);

            return new LocationVH(root, interact);
        }
    }
}
