/*
 * Binds the nearby page's activity row. The constructor gives the banner a factory that inflates
 * one page per activity and routes page taps to ItemInteract.onItemClick, and it wires the "more"
 * text to onMoreClick. setData collapses the row to zero height when the list is null or empty and
 * otherwise sizes it to its content. It then hands the list to the banner and starts or stops auto
 * play to match. Holders are created only by Creator, which passes the same interact to each.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.ui.widget.banner.AutoLooperBanner;
import com.ralrarix.motorfans.ui.widget.banner.BannerFactory;
import com.ralrarix.motorfans.util.Check;
import com.zenderen.android.util.OnSingleClickListener;

/**
 * The nearby page's row of dealers' activities: title and "more" link over a looping banner of the
 * activities (cover, name, start day). The row shows nothing while there are no activities.
 */
public class AgencyActivityBannerVH2 extends AbsViewHolder2<AgencyActivityBannerVO2Impl> {

    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.banner)
    AutoLooperBanner<View, AgencyActivityVO2Impl> mBanner;
    @BindView(R.id.tv_more)
    TextView mTextMore;
    @BindView(R.id.tv_name)
    TextView mTextTitle;

    /**
     * May be null; every callback checks it first, and taps then do nothing.
     */
    private final ItemInteract interact;

    private AgencyActivityBannerVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // The lambda receives the tapped page's position and activity; only the activity is passed
        // on.
        mBanner.setBannerFactory(new BannerFactory<View, AgencyActivityVO2Impl>((position, activity) -> {
            if (AgencyActivityBannerVH2.this.interact != null) AgencyActivityBannerVH2.this.interact.onItemClick(activity);
        }) {
            @Override
            public View createBannerView(int position, AgencyActivityVO2Impl activity) {
                // Inflated with no parent, so the banner sets the page's layout params when it
                // adds it.
                View page = LayoutInflater.from(getContext()).inflate(R.layout.app_item_near_activity_banner, null);
                ImageView cover = page.findViewById(R.id.iv_cover);
                TextView name = page.findViewById(R.id.tv_title);
                TextView time = page.findViewById(R.id.tv_time);
                // Shows the day/night placeholder while the cover loads.
                ImageLoader.Factory.with(cover).loadImg(cover, activity.getCover(), DayNightDao.getPlaceHolderId());
                name.setText(activity.getName());
                time.setText(activity.getBeginTimeString());
                return page;
            }
        });
        mTextMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (AgencyActivityBannerVH2.this.interact != null) AgencyActivityBannerVH2.this.interact.onMoreClick();
            }
        });
    }

    @Override
    public void setData(AgencyActivityBannerVO2Impl data) {
        // Null and empty lists count alike, per Check.isListNullOrEmpty.
        boolean empty = Check.isListNullOrEmpty(data.getDataList());
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // When the params are null, the height change is skipped and only the card's visibility
        // hides the content.
        if (lp != null) {
            // Height 0 keeps the row in the list but takes no space; WRAP_CONTENT restores it once
            // activities exist.
            lp.height = empty ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(lp);
        }
        mCardView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mTextTitle.setText(data.getTitle());
        mTextMore.setText(data.getMoreText());
        mBanner.setData(data.getDataList());
        // Auto play runs only while there is something to show, so a rebind with an empty list
        // stops a banner started by an earlier bind.
        if (empty) mBanner.stopAutoPlay();
        else mBanner.startAutoPlay();
    }

    /**
     * Implemented by the host of the row: onItemClick for a banner page, onMoreClick for the
     * "more" link.
     */
    public interface ItemInteract {
        void onItemClick(AgencyActivityVO2Impl agencyActivityVO2);

        void onMoreClick();
    }

    public static final class Creator extends osp.leobert.android.pandora.rv.ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<AgencyActivityBannerVO2Impl> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_agency_activity_banner, parent, false);
            return new AgencyActivityBannerVH2(view, interact);
        }
    }
}
