package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;

import org.litepal.LitePal;

/** Opens the app's database (LitePal), which the logs, caches and ride records are kept in. */
public final class DbModuleInitializer implements InitializableModule {

    private DbModuleInitializer() {
    }

    public static DbModuleInitializer getInstance() {
        return new DbModuleInitializer();
    }

    @Override
    public void initialize(Application application) {
        LitePal.initialize(application);
    }

    @Override
    public String moduleName() {
        return "db";
    }
}
