// Stand-in for the YouZan SDK's page preloader (com.youzan.androidsdkx5), which no package registry
// serves: keeps the cache strategy and the pages asked to be preloaded (it fetches nothing).
package com.youzan.androidsdkx5;

import android.content.Context;

import com.youzan.spiderman.html.HtmlCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public final class YouzanPreloader {
    private static HtmlCacheStrategy strategy;
    private static final List<String> preloaded = new ArrayList<>();

    private YouzanPreloader() {
    }

    public static synchronized void setHtmlCacheStrategy(HtmlCacheStrategy cacheStrategy) {
        strategy = cacheStrategy;
    }

    public static synchronized HtmlCacheStrategy getHtmlCacheStrategy() {
        return strategy;
    }

    public static synchronized void preloadHtml(Context context, String url) {
        if (url != null && !preloaded.contains(url)) preloaded.add(url);
    }

    public static synchronized List<String> getPreloadedUrls() {
        return new ArrayList<>(preloaded);
    }
}
