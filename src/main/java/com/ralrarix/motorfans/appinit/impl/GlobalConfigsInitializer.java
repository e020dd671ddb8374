package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.ralrarix.motorfans.service.ConfigInitializeService;
import com.zenderen.android.log.L;

/**
 * Fetches the app's global settings from the server: starts service.ConfigInitializeService with
 * its fetch action (ConfigInitializeService.startFetchGlobalConfig). If the service can't start,
 * nothing is fetched and the stored settings stay in use.
 */
public final class GlobalConfigsInitializer implements InitializableModule {

    private GlobalConfigsInitializer() {
    }

    public static GlobalConfigsInitializer getInstance() {
        return new GlobalConfigsInitializer();
    }

    @Override
    public void initialize(Application application) {
        try {
            ConfigInitializeService.startFetchGlobalConfig(application);
        } catch (RuntimeException e) {
            L.e("GlobalConfigsInitializer", "cannot fetch the global settings", e);
        }
    }

    @Override
    public String moduleName() {
        return "global-configs";
    }
}
