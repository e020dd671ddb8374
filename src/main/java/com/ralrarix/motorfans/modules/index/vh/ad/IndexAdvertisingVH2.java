/*
 * Shows an ad picture: Creator inflates app_vh_ad and passes its ItemInteract into each holder,
 * and setData loads the VO's advertising URL into vAdIV and sets the tap.
 */
package com.ralrarix.motorfans.modules.index.vh.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * An ad of the home feed: its picture (layout app_vh_ad, bound by IndexAdvertisingVH2_ViewBinding);
 * a tap hands the ad to ItemInteract.
 */
public class IndexAdvertisingVH2 extends AbsViewHolder2<IndexAdvertisingVO2> {

    ImageView vAdIV;

    private final ItemInteract itemInteract;

    public IndexAdvertisingVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
    }

    @Override
    public void setData(IndexAdvertisingVO2 vo) {
        ImageLoader.Factory.with(vAdIV).foobar(vAdIV, vo.getAdvertisingUrl(), 9);
        // The listener is set on each bind and captures that bind's VO, so a recycled holder
        // reports the ad it now shows; with a null itemInteract taps do nothing.
        vAdIV.setOnClickListener(v -> {
            if (itemInteract != null) itemInteract.navigate2Detail(vo);
        });
    }

    public interface ItemInteract {
        void navigate2Detail(IndexAdvertisingVO2 vo);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        /**
         * Declared to return AbsViewHolder2, a narrower type than the IViewHolder the other
         * creators return.
         */
        @Override
        public AbsViewHolder2<IndexAdvertisingVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_ad, parent, false);
            return new IndexAdvertisingVH2(itemView, itemInteract);
        }
    }
}
