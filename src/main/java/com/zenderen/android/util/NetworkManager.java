package com.zenderen.android.util;

/** Answers questions about the current network of the application. */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public boolean isWifi() {
        return NetworkUtil.isWifiConnected(ApplicationContext.getApplicationContext());
    }
}
