/*
 * Sets up the TXLiveBase and TXUGCBase SDKs at application start. It enables console logging, sets
 * the app id from a string resource, and registers the licence URL with its key. It then installs
 * an ImageDisplayHelper loader that routes file and URL images through the app's ImageLoader.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;
import android.widget.ImageView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.appinit.InitializableModule;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.ugc.media.ImageDisplayHelper;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.ugc.TXUGCBase;

import java.io.File;

public final class UgcInitializer implements InitializableModule {

    public static UgcInitializer getInstance() {
        return new UgcInitializer();
    }

    /**
     * Private, so instances come only from getInstance, which returns a new one per call.
     */
    private UgcInitializer() {
    }

    // 商用license URL
    private static final String licenceUrl = "http://license.vod2.myqcloud.com/license/v1/YOUR_LICENCE_ID/TXUgcSDK.licence";

    @Override
    public void initialize(Application application) {

        // 启用有助于跟踪错误的控制台日志
        TXLiveBase.setConsoleEnabled(true);

        // 设置开发者应用ID，开发者可以在腾讯云点播控制台查看到自己的id
        TXLiveBase.setAppID(application.getString(R.string.tencent_live_id));

        //配置licence
        TXUGCBase.getInstance().setLicence(application, licenceUrl, application.getString(R.string.tencent_licence));

        // Registered globally, so later ImageDisplayHelper callers use these two overloads until
        // another loader replaces it.
        ImageDisplayHelper.setImageLoaderInterface(new ImageDisplayHelper.ImageLoaderInterface() {
            @Override
            public void load(File file, ImageView imageView) {
                // The loader is bound to imageView's context through with(imageView).
                ImageLoader.Factory.with(imageView).file(imageView, file, true);
            }

            @Override
            public void load(String url, ImageView imageView) {
                // URL loads show the placeholder resource returned by DayNightDao while the image
                // loads.
                ImageLoader.Factory.with(imageView).loadImg(imageView, url, DayNightDao.getPlaceHolderId());
            }
        });
    }
}
