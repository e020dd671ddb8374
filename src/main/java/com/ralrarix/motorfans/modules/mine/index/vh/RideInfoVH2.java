/*
 * Ride summary row: Creator inflates app_vh_ride_info, setData picks the background from the day
 * or night setting, fills the title and total, shows the unit label only when a total exists, and
 * shows the arrow only on the current user's page. A tap on the row calls navigate2Traces when a
 * callback was given.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 骑行信息 VH，点击跳转轨迹；仅当前用户页显示箭头
 */
public class RideInfoVH2 extends AbsViewHolder2<RideInfoVO2> {
    private final ItemInteract interact;
    private RideInfoVO2 data;

    @BindView(R.id.vh_medal_medal_hint)
    TextView vhMedalMedalHint;
    @BindView(R.id.vh_ride_tv_total)
    TextView vhRideTvTotal;
    @BindView(R.id.vh_ride_danwei)
    TextView vhRideDanwei;
    @BindView(R.id.vh_ride_access)
    ImageView vhRideAccess;
    @BindView(R.id.vh_ride_rl)
    View rideRl;

    public RideInfoVH2(View view, ItemInteract interact) {
        super(view);
        this.interact = interact;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RideInfoVH2.this.interact != null) {
                    interact.navigate2Traces();
                }
            }
        });
    }

    @Override
    public void setData(RideInfoVO2 data) {
        this.data = data;
        // Both branches set the background, so a recycled holder never keeps the other mode's
        // look; night mode swaps the bg_qixing drawable for transparency.
        if (DayNightDao.isNight()){
            rideRl.setBackgroundResource(R.color.transparent);
        }else {
            rideRl.setBackgroundResource(R.drawable.bg_qixing);
        }
        CharSequence total = data.totalRide();

        vhMedalMedalHint.setText(data.getTitle());
        vhMedalMedalHint.requestLayout();
        vhRideTvTotal.setText(total);
        // TextUtils.isEmpty is true for null and for length zero: a total of "" hides the unit
        // with GONE, while "12.5" shows it.
        vhRideDanwei.setVisibility(TextUtils.isEmpty(total) ? View.GONE : View.VISIBLE);

        // INVISIBLE keeps the arrow's space so the row keeps its layout; without a callback the
        // arrow stays hidden.
        vhRideAccess.setVisibility((interact != null && interact.isCurrentUserPage()) ? View.VISIBLE : View.INVISIBLE);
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
                    .inflate(R.layout.app_vh_ride_info, parent, false);

            return new RideInfoVH2(rootView, interact);
        }
    }
}
