/*
 * Shows one advertising image and forwards taps to an ItemInteract with the ad's id, jump link and
 * banner type. setData loads the image and replaces the click listener on each bind, so the
 * listener closes over the ad currently shown. Creator inflates R.layout.app_vh_ad and hands each
 * holder its callback.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;

public class AdvertisingVH extends AbsViewHolder<AdvertisingVO> {
    @BindView(R.id.id_vh_ad)
    ImageView vAdIV;
    ItemInteract itemInteract;

    public AdvertisingVH(View view, ItemInteract itemInteract) {
        super(view);
        this.itemInteract = itemInteract;
    }

    @Override
    public void setData(final AdvertisingVO advertisingVO) {
        ImageLoader.Factory.with(this.vAdIV).foobar(this.vAdIV, advertisingVO.getAdvertisingUrl(), 9);
        // Set in setData rather than in the constructor because the listener captures this bind's
        // advertisingVO.
        this.vAdIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdvertisingVH.this.itemInteract != null) {
                    // The id is turned into a string by concatenation. The banner entity must be
                    // non-null by the time of the tap.
                    AdvertisingVH.this.itemInteract.navigate2Detail(advertisingVO.getId() + "", advertisingVO.getBannerDtoEntity().getJumpLink(), advertisingVO.getBannerDtoEntity().getBannerType());
                }
            }
        });
    }

    public interface ItemInteract {
        void navigate2Detail(String id, String jumpLink, String bannerType);
    }

    public static final class Creator extends ViewHolderCreator {
        ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup viewGroup) {
            return new AdvertisingVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_ad, viewGroup, false), this.itemInteract);
        }
    }
}
