package com.milero.log;

/** Where the event logs go (a path under the app's server base URL) and the app name they carry. */
public final class Config {
    public static final String URL_LOG_UPDATE = "log/events/upload";
    public static final String LOG_APP_NAME = "motorfans";

    private Config() {
    }
}
