/*
 * Installs BlockCanary with the app's AppBlockCanaryContext and starts it at once, so main-thread
 * block monitoring begins as soon as initialize runs; getInstance builds a new instance each time.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.github.moduth.blockcanary.BlockCanary;
import com.ralrarix.motorfans.AppBlockCanaryContext;
import com.ralrarix.motorfans.appinit.InitializableModule;

public final class CanaryInitializer implements InitializableModule {

    private CanaryInitializer() {

    }

    public static CanaryInitializer getInstance() {
        return new CanaryInitializer();
    }


    @Override
    public void initialize(Application application) {
        BlockCanary.install(application, new AppBlockCanaryContext()).start();
    }

    @Override
    public String moduleName() {
        return "BlockCanary";
    }

}
