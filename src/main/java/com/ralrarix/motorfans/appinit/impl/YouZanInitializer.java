/*
 * Initializes YouzanSDK with a client id and the X5 web adapter. It then builds an HTML cache
 * strategy, installs it on YouzanPreloader, and preloads a shop homepage URL, all using the
 * application context.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdkx5.YouZanSDKX5Adapter;
import com.youzan.androidsdkx5.YouzanPreloader;
import com.youzan.spiderman.html.HtmlCacheStrategy;

public class YouZanInitializer implements InitializableModule {
    public static YouZanInitializer getInstance() {
        return new YouZanInitializer();
    }

    @Override
    public void initialize(Application application) {

        //客户端id
        YouzanSDK.init(application, "YOUR_YOUZAN_CLIENT_ID", new YouZanSDKX5Adapter());
        /*
         * 缓存策略：缓存html，有效期一小时
         */
        HtmlCacheStrategy strategy = new HtmlCacheStrategy.Builder().htmlCacheValidTime(3600000L).htmlCacheEnable(true).build();
        // The strategy is installed before preloadHtml is called, so the preload runs with caching
        // already configured.
        YouzanPreloader.setHtmlCacheStrategy(strategy);
        //url
        String url = "https://h5.youzan.com/wscshop/showcase/homepage?alias=YOUR_SHOP_ALIAS";
        // Uses the application context, not an activity, so the preload is not tied to any screen.
        YouzanPreloader.preloadHtml(application, url);
    }
}
