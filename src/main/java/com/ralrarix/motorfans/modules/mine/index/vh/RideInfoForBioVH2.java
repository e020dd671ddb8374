/*
 * Shows the total riding distance as a single text: Creator inflates app_vh_ride_info_for_bio,
 * setData writes totalRide() into vhRideTvTotal, and a tap on the row calls navigate2Traces when a
 * callback was given. Unlike RideInfoVH2 it sets no unit label, background or arrow.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 骑行总里程 VH，点击跳转轨迹
 */
public class RideInfoForBioVH2 extends AbsViewHolder2<RideInfoVO2> {
    private final ItemInteract interact;
    private RideInfoVO2 data;

    @BindView(R.id.vh_ride_tv_total)
    TextView vhRideTvTotal;

    public RideInfoForBioVH2(View view, ItemInteract interact) {
        super(view);
        this.interact = interact;

        // A plain click listener, so every tap reaches navigate2Traces; a null callback makes the
        // tap do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RideInfoForBioVH2.this.interact != null) {
                    interact.navigate2Traces();
                }
            }
        });
    }

    @Override
    public void setData(RideInfoVO2 data) {
        this.data = data;
        // Kept as a CharSequence so any spans in the value reach the TextView unchanged; a null
        // total leaves the text empty.
        CharSequence total = data.totalRide();

        vhRideTvTotal.setText(total);
    }

    public interface ItemInteract {
        void navigate2Traces();

        boolean isCurrentUserPage();
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<RideInfoVO2> createViewHolder(ViewGroup parent) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_ride_info_for_bio, parent, false);

            return new RideInfoForBioVH2(rootView, interact);
        }
    }
}
