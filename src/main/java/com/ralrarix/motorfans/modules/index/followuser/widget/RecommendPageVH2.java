/*
 * Shows a RecommendPageVO2: the constructor wires the follow button once, and each setData
 * rebuilds the rows from the page's item list. Ticks flow from each row's check box into its
 * RecommendCircleVO2, so the VO keeps them across rebinds; the button only reports the click to
 * ItemInteract.
 */
package com.ralrarix.motorfans.modules.index.followuser.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.IViewHolder;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The recommendation page: its title and hint, one row per recommended circle with a tick box, and
 * the button that follows the ticked ones.
 */
public class RecommendPageVH2 extends AbsViewHolder2<RecommendPageVO2> {

    public interface ItemInteract {
        /** The follow button: follow what is ticked and show the followed content. */
        void onFollowSelectedClicked();
    }

    private final TextView titleView;
    private final TextView subTitleView;
    private final LinearLayout itemsLayout;

    public RecommendPageVH2(View itemView, final ItemInteract interact) {
        super(itemView);
        titleView = itemView.findViewById(R.id.recommend_page_title);
        subTitleView = itemView.findViewById(R.id.recommend_page_sub_title);
        itemsLayout = itemView.findViewById(R.id.recommend_page_items);
        // With a null interact the button does nothing.
        itemView.findViewById(R.id.recommend_page_follow).setOnClickListener(v -> {
            if (interact != null) interact.onFollowSelectedClicked();
        });
    }

    @Override
    public void setData(RecommendPageVO2 data) {
        titleView.setText(data.getTitle());
        subTitleView.setText(data.getSubTitle());
        // Rows are dropped and inflated anew on each bind, so a reused holder never shows the
        // previous page's rows.
        itemsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (IRecommendItem item : data.getItemDataList()) {
            // Only circles get a row; any other IRecommendItem is skipped.
            if (!(item instanceof RecommendCircleVO2)) continue;
            final RecommendCircleVO2 circle = (RecommendCircleVO2) item;
            View row = inflater.inflate(R.layout.app_vh_recommend_circle_item, itemsLayout, false);
            ((TextView) row.findViewById(R.id.recommend_circle_name)).setText(circle.getName());
            CheckBox check = row.findViewById(R.id.recommend_circle_check);
            // The box takes the VO's tick before any listener exists on this fresh row, so this
            // setChecked writes nothing back; the listener then keeps the VO in step with the
            // user's taps.
            check.setChecked(circle.isSelected());
            check.setOnCheckedChangeListener((button, checked) -> circle.setSelected(checked));
            itemsLayout.addView(row);
        }
    }

    public static final class Creator extends ViewHolderCreator {
        /**
         * Shared by every holder this creator makes.
         */
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public IViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_recommend_page, parent, false);
            return new RecommendPageVH2(view, interact);
        }
    }
}
