/*
 * Shows one motorcycle model from a CarSearchItemVO2 in a list row and reports taps on the row to
 * an ItemInteract. The Creator inflates app_vh_car_search_item and gives its interact to each
 * holder it builds. setData stores the bound item, and the click listener set up in the
 * constructor reads that stored item when the row is tapped.
 */
package com.ralrarix.motorfans.search.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.search.SearchUtil;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A row of a motorcycle model: picture, name (the searched word coloured), price, number of
 * styles and the test-ride tag; a tap tells the interact.
 */
public class CarSearchItemVH2 extends AbsViewHolder2<CarSearchItemVO2> {
    ImageView mImagePic;
    TextView mTextName;
    TextView mTextPrice;
    FrameLayout vContainerView;
    TextView vTrailInfoTV;
    TextView vCarCnt;

    private final ItemInteract interact;
    /**
     * Last item bound by setData; the listener reads it at tap time, so a tap before any binding
     * does nothing.
     */
    private CarSearchItemVO2 data;

    public CarSearchItemVH2(@NonNull View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        vContainerView.setOnClickListener(v -> {
            if (this.interact != null && data != null) this.interact.onItemClick(data);
        });
    }

    @Override
    public void setData(CarSearchItemVO2 data) {
        this.data = data;
        String name = data.getBrandAndMotorName();
        // With an empty search key the name is shown plain; otherwise SearchUtil.str2Span builds
        // the text with the key marked in it.
        mTextName.setText(TextUtils.isEmpty(data.getSearchKey()) ? name
                : SearchUtil.str2Span(getContext(), name, data.getSearchKey()));
        mTextPrice.setText(data.getPriceString());
        // A count above zero shows the styles text and zero hides it; the text is filled either
        // way, so a count of 3 shows the formatted count for 3.
        vCarCnt.setVisibility(data.getCarCount() > 0 ? View.VISIBLE : View.GONE);
        vCarCnt.setText(getContext().getString(R.string.search_car_count, data.getCarCount()));
        vTrailInfoTV.setVisibility(data.isTrialRun() ? View.VISIBLE : View.GONE);
        // An empty picture address clears the image instead of loading one, so a recycled row does
        // not keep the previous model's picture.
        if (TextUtils.isEmpty(data.getGoodPic())) {
            mImagePic.setImageDrawable(null);
        } else {
            Glide.with(mImagePic).load(data.getGoodPic()).into(mImagePic);
        }
    }

    public interface ItemInteract {
        void onItemClick(CarSearchItemVO2 vo);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<CarSearchItemVO2> createViewHolder(ViewGroup parent) {
            return new CarSearchItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_car_search_item, parent, false), interact);
        }
    }
}
