// Stand-in for the analytics.sdk ad aggregation SDK (com.analytics.sdk), which no package registry
// serves: it loads no ad; every load calls back its error on the main thread.
package com.analytics.sdk.client.feedlist;

import com.analytics.sdk.client.AdError;

import java.util.List;

public interface FeedListAdListener {
    void onAdError(AdError adError);

    void onAdLoaded(List<AdView> adList);

    void onAdClicked(AdView adView);

    void onAdDismissed(AdView adView);

    void onADExposed(AdView adView);

    void onAdRenderFail(AdView adView);

    void onAdRenderSuccess(AdView adView);

    void onVideoLoad();

    void onVideoPause();

    void onVideoStart();
}
