/*
 * Binds a CarModelTabVO2Impl as a tab. Its name becomes the title, and its checked flag marks both
 * the title and the whole item as selected, so a selector in either layout can style the chosen
 * tab. A tap reports the holder's adapter position rather than data from the tab. The receiver
 * must therefore map positions to groups in the same order in which the tabs were set.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh.CarModelTabVO2Impl;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A tab of a model's style groups (e.g. "2024款"); the checked tab is shown selected. A tap tells
 * the ItemInteract the tab's position.
 */
public class CarModelTabVH2 extends AbsViewHolder2<CarModelTabVO2Impl> {

    /** Told of a tap on a tab. */
    public interface ItemInteract {
        void onTabSelected(int position);
    }

    @BindView(R.id.tv_tab_title)
    TextView vTabTitleTV;

    public CarModelTabVH2(View itemView, final ItemInteract itemInteract) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it stays right after the list changes. A tap
            // that yields NO_POSITION, for a holder no longer in the adapter, is dropped.
            int position = getAdapterPosition();
            if (itemInteract != null && position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                itemInteract.onTabSelected(position);
            }
        });
    }

    @Override
    public void setData(CarModelTabVO2Impl data) {
        vTabTitleTV.setText(data.getName());
        vTabTitleTV.setSelected(data.isChecked());
        itemView.setSelected(data.isChecked());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<CarModelTabVO2Impl> createViewHolder(ViewGroup parent) {
            return new CarModelTabVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_car_model_tab, parent, false), itemInteract);
        }
    }
}
