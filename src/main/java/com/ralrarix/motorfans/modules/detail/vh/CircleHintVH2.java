/*
 * Shows a topic as a list row with a `#` prefix on a rounded, colored background, and passes
 * clicks to an `ItemInteract` together with the row's adapter position. `Creator` inflates the row
 * layout and gives each holder it creates the same `ItemInteract`.
 */
package com.ralrarix.motorfans.modules.detail.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.StringUtil;
import com.ralrarix.motorfans.group.widget.ShortTopicVO2;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class CircleHintVH2 extends AbsViewHolder2<ShortTopicVO2> {
    private final ItemInteract interact;
    @BindView(R.id.tv_name)
    TextView tvName;


    private ShortTopicVO2 topic;


    public CircleHintVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.interact = itemInteract;
        itemView.setOnClickListener(this::onItemClick);
    }


    /**
     * Clicks before the first `setData`, or without a callback, are ignored.
     */
    private void onItemClick(View view) {
        if (interact == null || topic == null) {
            return;
        }
        // `getAdapterPosition` can be `RecyclerView.NO_POSITION` (-1) if the row is being removed.
        interact.navigate2CircleDetail(getAdapterPosition(), topic);
    }

    @Override
    public void setData(ShortTopicVO2 data) {
        this.topic = data;
        // The name is shortened by `ellipsizeStr` with limit 12 before `#` is prepended.
        String tagTemp = StringUtil.ellipsizeStr(12, data.getTopicName());
        tvName.setText("#".concat(tagTemp));

        // A one-element radius list with 90 is passed together with the color resource for the
        // shape background.
        List<Integer> radius = new ArrayList<>();
        radius.add(90);
        ViewBindingKt.setSimpleColoredShapeBackground(tvName, R.color.cffebe5, radius, false);
    }

    public interface ItemInteract {
        void navigate2CircleDetail(int position, ShortTopicVO2 circle);
    }


    /**
     * Inflates with `attachToRoot` false, so the RecyclerView can add the view itself.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<ShortTopicVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_circle_hint, parent, false);
            return new CircleHintVH2(v, interact);
        }
    }
}
