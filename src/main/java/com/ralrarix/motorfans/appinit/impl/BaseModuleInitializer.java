package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;

import org.greenrobot.eventbus.EventBus;

/**
 * The base module: the app-wide event bus, which posts quietly when an event has no subscriber.
 */
public final class BaseModuleInitializer implements InitializableModule {

    private BaseModuleInitializer() {
    }

    public static BaseModuleInitializer getInstance() {
        return new BaseModuleInitializer();
    }

    @Override
    public void initialize(Application application) {
        try {
            EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .sendNoSubscriberEvent(false)
                    .installDefaultEventBus();
        } catch (org.greenrobot.eventbus.EventBusException alreadyInstalled) {
            // the default bus was made earlier in this process; it stays as it is
        }
    }

    @Override
    public String moduleName() {
        return "base";
    }
}
