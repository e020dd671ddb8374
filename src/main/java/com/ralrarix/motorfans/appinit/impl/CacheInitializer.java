/*
 * Gives the video SDK a "video" folder under the app's cache directory as its playback cache,
 * creating the folder when it is missing.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.fenrovio.libvideosdk.VideoSdk;
import com.ralrarix.motorfans.appinit.InitializableModule;

import java.io.File;

/** Sets where videos are cached while they play (a folder of the app's cache). */
public final class CacheInitializer implements InitializableModule {

    private CacheInitializer() {
    }

    public static CacheInitializer getInstance() {
        return new CacheInitializer();
    }

    @Override
    public void initialize(Application application) {
        File dir = new File(application.getCacheDir(), "video");
        // mkdirs answers false for a folder that already exists, so isDirectory is checked first;
        // if both fail, no cache path is set and nothing is thrown.
        if (dir.isDirectory() || dir.mkdirs()) {
            VideoSdk.INSTANCE.setCache(dir.getAbsolutePath());
        }
    }

    @Override
    public String moduleName() {
        return "cache";
    }
}
