package com.fenrovio.libttad;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A Pangle stream ad that was loaded for a list: the ad, and the code id (ad slot) it came from.
 */
public class TTAdInfo {
    private final String codeId;
    private final TTFeedAd ad;

    public TTAdInfo(String codeId, TTFeedAd ad) {
        this.codeId = codeId;
        this.ad = ad;
    }

    public String getCodeId() {
        return codeId;
    }

    @Nullable
    public TTFeedAd getAd() {
        return ad;
    }

    /** Gives the ad's resources back. */
    public void destroy() {
        if (ad != null) ad.destroy();
    }
}
