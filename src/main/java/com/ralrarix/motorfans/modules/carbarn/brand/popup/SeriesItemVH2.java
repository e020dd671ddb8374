/*
 * Shows one series name in a text view whose selected state follows the bean, so the layout can
 * style a chosen series differently. A tap anywhere on the row reports only its adapter position,
 * leaving the listener to find the bean and change the selection. The Creator inflates the series
 * row layout and gives each holder the same interact.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.SeriesBean;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A series of the series filter (MotorModelFilterPopupWindow): its name, marked when selected; a
 * tap hands the row's position to the interact.
 */
public class SeriesItemVH2 extends AbsViewHolder2<SeriesBean> {
    TextView vServiceTypeTV;

    public SeriesItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            // A null interact makes taps do nothing; the position can be RecyclerView.NO_POSITION
            // while the row is unbound.
            if (interact != null) interact.onItemClickListener(getAdapterPosition());
        });
    }

    @Override
    public void setData(SeriesBean data) {
        vServiceTypeTV.setText(data.getSeriesName());
        // Uses the view's selected state, not a checked state, so the mark follows
        // SeriesBean.isSelected on every bind.
        vServiceTypeTV.setSelected(data.isSelected());
    }

    public interface ItemInteract {
        void onItemClickListener(int position);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public SeriesItemVH2 createViewHolder(ViewGroup parent) {
            return new SeriesItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_series_item, parent, false), interact);
        }
    }
}
