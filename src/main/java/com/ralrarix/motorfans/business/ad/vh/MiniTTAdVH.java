/*
 * A page of the full-screen mini video list that shows an ad supplied by the ad SDK. setData moves
 * the SDK's ad view into the container and registers it with the SDK. The SDK then calls back when
 * the ad is shown, and the bound item's ad is recorded as shown. The skip button asks the list,
 * through OnAdSkipListener, for the position after this page. Creator inflates each page and gives
 * every holder the same listener.
 */
package com.ralrarix.motorfans.business.ad.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fenrovio.libttad.TTAdInfo;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;

import java.util.Collections;

import osp.leobert.android.pandora.rv.IViewHolder;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A page of the full-screen mini video list that shows a Pangle stream ad (an item of type
 * "tt_ad"), with a skip button that asks the list to go on to the next page.
 */
public class MiniTTAdVH extends AbsViewHolder2<DyMiniMomentVoImpl> {

    /** Asked to move the list to {@code index} (the page after the ad). */
    public interface OnAdSkipListener {
        void onSkip(int index, TTAdInfo adInfo);
    }

    private final FrameLayout container;
    private final View skipView;
    private final OnAdSkipListener skipListener;
    /**
     * The skip button and the SDK's show callback both read this field, so they act on the item
     * bound at the time they run.
     */
    private DyMiniMomentVoImpl data;

    public MiniTTAdVH(@NonNull View itemView, OnAdSkipListener skipListener) {
        super(itemView);
        this.skipListener = skipListener;
        container = itemView.findViewById(R.id.mini_tt_ad_container);
        skipView = itemView.findViewById(R.id.mini_tt_ad_skip);
        skipView.setOnClickListener(v -> {
            if (this.skipListener != null && data != null) {
                // An ad at position 4 asks for 5; a holder with no adapter position (-1) asks for
                // 0.
                this.skipListener.onSkip(getAdapterPosition() + 1, data.ttAdInfo);
            }
        });
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void setData(DyMiniMomentVoImpl data) {
        this.data = data;
        // Clears the last item's ad view from a reused holder; with no ad view the page stays
        // empty.
        container.removeAllViews();
        TTFeedAd ad = data == null || data.ttAdInfo == null ? null : data.ttAdInfo.getAd();
        View adView = ad == null ? null : ad.getAdView();
        if (adView != null) {
            // A view can have only one parent, so the ad view is detached from any container it
            // was in before before it is added here; addView would throw otherwise.
            if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
            container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The container is the view the SDK watches for display, and the ad view serves as
            // both the click view and the creative click view.
            ad.registerViewForInteraction(container, Collections.singletonList(adView), Collections.singletonList(adView),
                    new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            // saveThisShow marks the bean as shown and stores its id as the last
                            // ad shown in its page slot.
                            if (MiniTTAdVH.this.data != null && MiniTTAdVH.this.data.adInfoBean != null) {
                                MiniTTAdVH.this.data.adInfoBean.saveThisShow();
                            }
                        }
                    });
        }
    }

    public static class Creator extends ViewHolderCreator {
        private final OnAdSkipListener skipListener;

        public Creator(OnAdSkipListener skipListener) {
            this.skipListener = skipListener;
        }

        @Override
        public IViewHolder createViewHolder(ViewGroup parent) {
            // Inflated with parent but not attached, so the root gets layout params that fit the
            // list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_mini_tt_ad, parent, false);
            return new MiniTTAdVH(view, skipListener);
        }
    }
}
