package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.ralrarix.motorfans.service.ConfigInitializeService;

/** Fetches the app's global settings from the server. */
public final class GlobalConfigsInitializer implements InitializableModule {

    private GlobalConfigsInitializer() {
    }

    public static GlobalConfigsInitializer getInstance() {
        return new GlobalConfigsInitializer();
    }

    @Override
    public void initialize(Application application) {
        ConfigInitializeService.startFetchGlobalConfig(application);
    }

    @Override
    public String moduleName() {
        return "global-configs";
    }
}
