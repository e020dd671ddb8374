/*
 * Reads the channel that the Walle packer wrote into the installed APK, through
 * WalleChannelReader, and stores it on MemoryInfo. moduleName labels the module "walle-channel".
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.meituan.android.walle.WalleChannelReader;
import com.milero.log.MemoryInfo;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Reads the channel the app was shipped through, which the logs carry. */
public final class WalleChannelInitializer implements InitializableModule {

    private WalleChannelInitializer() {
    }

    public static WalleChannelInitializer getInstance() {
        return new WalleChannelInitializer();
    }

    @Override
    public void initialize(Application application) {
        String channel = WalleChannelReader.getChannel(application);
        // getChannel returns null when the package carries no channel, such as a build not run
        // through Walle. MemoryInfo's channel is then left untouched.
        if (channel != null) {
            MemoryInfo.getInstance().setChannel(channel);
        }
    }

    @Override
    public String moduleName() {
        return "walle-channel";
    }
}
