package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Registers the app with WeChat, through which it shares and signs in. */
public final class ShareInitializer implements InitializableModule {

    private ShareInitializer() {
    }

    public static ShareInitializer getInstance() {
        return new ShareInitializer();
    }

    @Override
    public void initialize(Application application) {
        MyApplication.getWXAPI();
    }

    @Override
    public String moduleName() {
        return "share";
    }
}
