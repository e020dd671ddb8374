package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.fenrovio.libvideosdk.VideoSdk;
import com.ralrarix.motorfans.appinit.InitializableModule;
import com.zenderen.android.http.RetrofitClient;

/** Prepares the Aliyun short-video editor: its network, downloads and the editing resources' address. */
public final class AliVideoEditorInitializer implements InitializableModule {

    @Override
    public void initialize(Application application) {
        VideoSdk.INSTANCE.initServer(RetrofitClient.getBaseUrl(), application);
    }

    @Override
    public String moduleName() {
        return "ali-video-editor";
    }
}
