/*
 * Initializes the ad SDK's AdRequest with a configuration that turns off its log printing and uses
 * the application's package name as the app name. getInstance returns a new object on each call,
 * and moduleName labels the module.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.analytics.sdk.client.AdRequest;
import com.analytics.sdk.client.SdkConfiguration;
import com.ralrarix.motorfans.appinit.InitializableModule;

public class JHAdInitializer implements InitializableModule {
    public static JHAdInitializer getInstance() {
        return new JHAdInitializer();
    }

    @Override
    public void initialize(Application application) {

        SdkConfiguration configuration = new SdkConfiguration.Builder()
                .setPrintLog(false)
                .setAppName(application.getPackageName())
                .build();
        AdRequest.init(application, configuration);

    }

    @Override
    public String moduleName() {
        return "JH-AD";
    }
}
