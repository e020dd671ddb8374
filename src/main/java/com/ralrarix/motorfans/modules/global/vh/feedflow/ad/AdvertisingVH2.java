/*
 * Shows one advertising image in a feed card and forwards taps to a supplied callback with the
 * ad's id, jump link and banner type. The Creator inflates the ad layout against the parent
 * without attaching it, and hands the same callback to each new holder. setData loads the image
 * and installs a fresh click listener.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class AdvertisingVH2 extends AbsViewHolder2<AdvertisingVO2> {

    @BindView(R.id.id_vh_ad)
    ImageView vAdIV;

    ItemInteract itemInteract;

    public AdvertisingVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
    }

    @Override
    public void setData(final AdvertisingVO2 vo) {

        ImageLoader.Factory.with(vAdIV).foobar(vAdIV,vo.getAdvertisingUrl(),9);
        // The listener is replaced on every setData and captures the current vo. A reused holder
        // therefore reports the ad it shows now, not an earlier one.
        vAdIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, taps do nothing.
                if (null != itemInteract) {
                    // The int id becomes text by concatenation, for example 15 becomes "15". The
                    // banner entity must be non-null at tap time.
                    itemInteract.navigate2Detail(vo.getId() + "",
                            vo.getBannerDtoEntity().getJumpLink(),
                            vo.getBannerDtoEntity().getBannerType());
                }
            }
        });
    }

    public interface ItemInteract {
        void navigate2Detail(String adId,String adLink,String adType);
    }

    public static final class Creator extends ViewHolderCreator {

        ItemInteract itemInteract;
        public Creator(ItemInteract itemInteract){
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<AdvertisingVO2> createViewHolder(ViewGroup parent) {
            // Passing the parent with false applies its layout params without adding the view to
            // it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_ad, parent, false);

            return new AdvertisingVH2(itemView,itemInteract);
        }
    }
}
