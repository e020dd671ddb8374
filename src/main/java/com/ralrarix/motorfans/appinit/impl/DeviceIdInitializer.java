package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.milero.log.MemoryInfo;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Reads the device id (and the device details beside it) once, for the logs and requests. */
public final class DeviceIdInitializer implements InitializableModule {

    @Override
    public void initialize(Application application) {
        MemoryInfo.getInstance().getDeviceId();
    }

    @Override
    public String moduleName() {
        return "device-id";
    }
}
