package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.zenderen.android.log.L;

/**
 * Fetches the app's global settings from the server: starts service.ConfigInitializeService with
 * its fetch action (what ConfigInitializeService.startFetchGlobalConfig does). The service is named,
 * so the start does not wait for it to be in the build: while it is not declared, nothing is fetched
 * and the stored settings stay in use.
 */
public final class GlobalConfigsInitializer implements InitializableModule {

    private static final String SERVICE = "com.ralrarix.motorfans.service.ConfigInitializeService";
    private static final String ACTION_FETCH_CONFIG = "com.ralrarix.motorfans.service.action.fetchConfig";

    private GlobalConfigsInitializer() {
    }

    public static GlobalConfigsInitializer getInstance() {
        return new GlobalConfigsInitializer();
    }

    @Override
    public void initialize(Application application) {
        Intent intent = new Intent(ACTION_FETCH_CONFIG);
        intent.setComponent(new ComponentName(application.getPackageName(), SERVICE));
        if (application.getPackageManager().resolveService(intent, 0) == null) {
            L.w("GlobalConfigsInitializer", "ConfigInitializeService is not declared: global settings not fetched");
            return;
        }
        try {
            application.startService(intent);
        } catch (RuntimeException e) {
            L.e("GlobalConfigsInitializer", "cannot fetch the global settings", e);
        }
    }

    @Override
    public String moduleName() {
        return "global-configs";
    }
}
