/*
 * A module whose initialize does nothing; getInstance builds a new object on every call.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;

public class MtgAdInitializer implements InitializableModule {

    public static MtgAdInitializer getInstance() {
        return new MtgAdInitializer();
    }

    @Override
    public void initialize(Application application) {
    }
}
