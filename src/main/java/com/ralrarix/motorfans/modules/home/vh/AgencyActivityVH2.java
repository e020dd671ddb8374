/*
 * Binds one AgencyActivityVO2Impl. The constructor fixes the cover's height ratio, hides the
 * delete area and opens the activity's link on tap. setData fills the cover, name, shop-and-date
 * line, ended mark and a kind tag. The tap uses the item last passed to setData, kept in data.
 * Holders come only from Creator.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.DynamicHeightImageView;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.zenderen.android.util.OnSingleClickListener;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A dealer's activity in a list: cover (16:9), its kind as a tag, name, the dealer and start day,
 * and an "ended" mark. A tap opens its web page. (The delete button is for a dealer's own list;
 * it stays hidden here.)
 */
public class AgencyActivityVH2 extends AbsViewHolder2<AgencyActivityVO2Impl> {

    @BindView(R.id.iv_cover)
    DynamicHeightImageView mImageCover;
    @BindView(R.id.flex_box)
    FlexboxLayout mFlexBoxLayout;
    @BindView(R.id.tv_name)
    TextView mTextName;
    @BindView(R.id.tv_location)
    TextView mTextLocation;
    @BindView(R.id.tv_over)
    TextView mTextOver;
    @BindView(R.id.ll_delete)
    LinearLayout vDeleteLL;

    /**
     * Last bound item; null until the first setData, and the click handler ignores taps until
     * then.
     */
    private AgencyActivityVO2Impl data;

    private AgencyActivityVH2(View itemView) {
        super(itemView);
        // Height is width × 9/16, so a cover 320 px wide is 180 px high.
        mImageCover.setHeightRatio(9d / 16d);
        vDeleteLL.setVisibility(View.GONE);
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (data != null) WebActivityStarter.startNormal(getContext(), data.getLink(), data.getName());
            }
        });
    }

    @Override
    public void setData(AgencyActivityVO2Impl data) {
        this.data = data;
        ImageLoader.Factory.with(mImageCover).loadImg(mImageCover, data.getCover(), DayNightDao.getPlaceHolderId());
        mTextName.setText(data.getName());
        // A missing shop name becomes "" so it can be joined below.
        String where = TextUtils.isEmpty(data.shopName) ? "" : data.shopName;
        String begin = data.getBeginTimeString();
        // With shop A and start day B both present, the line is "A · B". With only B it is "B",
        // and without B it is A or "".
        mTextLocation.setText(TextUtils.isEmpty(begin) ? where : (where.isEmpty() ? begin : where + " · " + begin));
        // The ended mark follows isOver on each bind, so a recycled holder does not keep it.
        mTextOver.setVisibility(data.isOver() ? View.VISIBLE : View.GONE);
        // Tags from an earlier item are removed first; at most one tag is added after.
        mFlexBoxLayout.removeAllViews();
        if (!TextUtils.isEmpty(data.activityClassName)) {
            // Inflated with the flexbox as parent but not attached, so the tag gets flexbox layout
            // params before addView.
            TextView tag = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.app_item_activity_tag, mFlexBoxLayout, false);
            tag.setText(data.activityClassName);
            mFlexBoxLayout.addView(tag);
        }
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<AgencyActivityVO2Impl> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_agency_activity, parent, false);
            return new AgencyActivityVH2(view);
        }
    }
}
