package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.fenrovio.libcustomerservice.CusServiceManager;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Starts the online customer service (runs in every process of the app). */
public final class NetCustomerServiceInitializer implements InitializableModule {

    @Override
    public void initialize(Application application) {
        CusServiceManager.INSTANCE.init(application);
    }

    @Override
    public String moduleName() {
        return "customer-service";
    }
}
