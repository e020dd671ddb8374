package com.ralrarix.motorfans.common.ui.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import osp.leobert.android.tracker.BuryPointContextWrapper;

/**
 * The "more" panel of a page: shares the page (title, text, image and link of its ShareConfig)
 * through the apps the phone offers.
 */
public class More {

    /** What a page shares: title, description, image, link, and the shared content's type and id. */
    public static class ShareConfig {
        public final String title;
        public final String desc;
        public final String imgUrl;
        public final String url;
        public final String contentType;
        public final int contentId;

        public ShareConfig(String title, String desc, String imgUrl, String url, String contentType, int contentId) {
            this.title = title;
            this.desc = desc;
            this.imgUrl = imgUrl;
            this.url = url;
            this.contentType = contentType;
            this.contentId = contentId;
        }
    }

    @Nullable
    private final ShareConfig shareConfig;
    @Nullable
    private final BuryPointContextWrapper buryPointContext;

    private More(@Nullable ShareConfig shareConfig, @Nullable BuryPointContextWrapper buryPointContext) {
        this.shareConfig = shareConfig;
        this.buryPointContext = buryPointContext;
    }

    public static More of(@Nullable ShareConfig shareConfig) {
        return new More(shareConfig, null);
    }

    public static More of(@Nullable ShareConfig shareConfig, @Nullable BuryPointContextWrapper buryPointContext) {
        return new More(shareConfig, buryPointContext);
    }

    @Nullable
    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    /** Opens the phone's share sheet with the page's title, text and link; nothing without a config. */
    public void show(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing() || shareConfig == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareConfig.desc)) {
            text.append(shareConfig.desc);
        }
        if (!TextUtils.isEmpty(shareConfig.url)) {
            if (text.length() > 0) text.append('\n');
            text.append(shareConfig.url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareConfig.title);
        send.putExtra(Intent.EXTRA_TITLE, shareConfig.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(send, shareConfig.title));
        } catch (ActivityNotFoundException noShareApp) {
            // No app can share text on this phone.
        }
    }
}
