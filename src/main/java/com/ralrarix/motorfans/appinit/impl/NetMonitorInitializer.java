package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.ralrarix.motorfans.net.NetStatusWatcherCompact;

/** Watches the network, so the app knows when it changes (e.g. Wi-Fi for videos). */
public final class NetMonitorInitializer implements InitializableModule {

    private NetMonitorInitializer() {
    }

    public static NetMonitorInitializer getInstance() {
        return new NetMonitorInitializer();
    }

    @Override
    public void initialize(Application application) {
        NetStatusWatcherCompact.monitorNetStatus(application);
        NetStatusWatcherCompact.getNetType();
    }

    /** Whether a video plays now (so a change to mobile data can be answered). */
    private static volatile boolean videoPlaying;

    public void setVideoPlaying(boolean playing) {
        videoPlaying = playing;
    }

    @Override
    public String moduleName() {
        return "net-monitor";
    }
}
