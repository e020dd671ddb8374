/*
 * Inflates the used-motor row and returns an anonymous AbsViewHolder2 that fills it from a
 * SecondHandMotorVO2. The holder finds its views on each bind and keeps the bound item for its
 * click listener, which is registered once when the holder is built.
 */
package com.ralrarix.motorfans.modules.secondhand;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** Makes the rows of used motors; a tap goes to the ItemInteract with the row's position. */
public class SecondHandMotorVHCreator extends ViewHolderCreator {

    private final SecondHandMotorItemInteract itemInteract;

    public SecondHandMotorVHCreator(SecondHandMotorItemInteract itemInteract) {
        this.itemInteract = itemInteract;
    }

    @Override
    public AbsViewHolder2<SecondHandMotorVO2> createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_second_hand_motor, parent, false);
        return new AbsViewHolder2<SecondHandMotorVO2>(view) {
            // The item of the latest bind; null until the first one, so an earlier tap is ignored.
            private SecondHandMotorVO2 data;

            {
                // Set once per holder; it always reports the item bound at the time of the tap.
                itemView.setOnClickListener(v -> {
                    // The position is read at tap time and passed as is.
                    if (itemInteract != null && data != null) itemInteract.navigate2SecondHandMotor(getAdapterPosition(), data);
                });
            }

            @Override
            public void bindViews() {
                // The row finds its views itself (no ButterKnife binding).
            }

            @Override
            public void setData(SecondHandMotorVO2 vo) {
                this.data = vo;
                ImageView cover = findView(R.id.iv_cover);
                // A non-empty cover loads with the day/night placeholder and the failure image.
                if (!TextUtils.isEmpty(vo.cover())) {
                    ImageLoader.Factory.with(cover).loadImg(cover, vo.cover(),
                            DayNightDao.getPlaceHolderId(), DayNightDao.getLoadFailedImageId());
                } else {
                    // With no cover, any load still tied to this recycled view is cleared first,
                    // so a previous row's picture cannot land here; then the placeholder is shown.
                    ImageLoader.Factory.with(cover).custom(cover).clear(cover);
                    cover.setImageResource(DayNightDao.getPlaceHolderId());
                }
                ((TextView) findView(R.id.tv_title)).setText(vo.title());
                ((TextView) findView(R.id.tv_info)).setText(vo.summary());
                ((TextView) findView(R.id.tv_price)).setText(vo.priceText());
            }
        };
    }
}
