/*
 * Supplies an InitializableModule whose initialize does nothing; getInstance builds a new object
 * on every call.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;

public class ModAdInitializer implements InitializableModule {
    public static ModAdInitializer getInstance() {
        return new ModAdInitializer();
    }

    @Override
    public void initialize(Application host) {
    }
}
