package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.tencent.smtt.sdk.QbSdk;

/** Prepares the X5 web core that the app's web pages use (the system web view when it is missing). */
public final class TencentX5Initializer implements InitializableModule {

    @Override
    public void initialize(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5Core) {
            }
        });
    }

    @Override
    public String moduleName() {
        return "x5";
    }
}
