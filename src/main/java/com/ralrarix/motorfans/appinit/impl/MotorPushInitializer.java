/*
 * Its initialize hands the Application to the push client, and moduleName labels the module
 * "motor-push"; the class holds no state.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.fenrovio.motorpush.MotorPushClient;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Starts the push client, which registers the device for the app's notifications. */
public final class MotorPushInitializer implements InitializableModule {

    private MotorPushInitializer() {
    }

    public static MotorPushInitializer getInstance() {
        return new MotorPushInitializer();
    }

    @Override
    public void initialize(Application application) {
        // The call goes through Companion because init belongs to the Kotlin class's companion
        // object.
        MotorPushClient.Companion.init(application);
    }

    @Override
    public String moduleName() {
        return "motor-push";
    }
}
