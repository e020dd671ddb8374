// Stand-in for the analytics.sdk ad aggregation SDK (com.analytics.sdk), which no package registry
// serves: it loads no ad; every load calls back its error on the main thread.
package com.analytics.sdk.client;

/** The SDK settings; kept as given. */
public class SdkConfiguration {
    boolean printLog;
    String appName;

    public static class Builder {
        private final SdkConfiguration configuration = new SdkConfiguration();

        public Builder setPrintLog(boolean printLog) {
            configuration.printLog = printLog;
            return this;
        }

        public Builder setAppName(String appName) {
            configuration.appName = appName;
            return this;
        }

        public SdkConfiguration build() {
            return configuration;
        }
    }
}
