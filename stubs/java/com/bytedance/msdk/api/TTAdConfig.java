// Stand-in for the ByteDance GroMore mediation SDK (com.bytedance.msdk), which no package registry
// serves: it loads no ad; every load calls back its failure on the main thread.
package com.bytedance.msdk.api;

/** The SDK settings; kept as given. */
public class TTAdConfig {
    String appId;
    String appName;
    boolean adnTest;
    boolean panglePaid;
    boolean debugLog;
    boolean pangleTextureView;
    int pangleTitleBarTheme;
    boolean pangleShowNotify;
    boolean pangleShowPageWhenScreenLock;
    int[] pangleDirectDownloadNetworkType = new int[0];
    boolean pangleClearTaskReset;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder openAdnTest(boolean open) {
            config.adnTest = open;
            return this;
        }

        public Builder isPanglePaid(boolean paid) {
            config.panglePaid = paid;
            return this;
        }

        public Builder openDebugLog(boolean open) {
            config.debugLog = open;
            return this;
        }

        public Builder usePangleTextureView(boolean use) {
            config.pangleTextureView = use;
            return this;
        }

        public Builder setPangleTitleBarTheme(int theme) {
            config.pangleTitleBarTheme = theme;
            return this;
        }

        public Builder allowPangleShowNotify(boolean allow) {
            config.pangleShowNotify = allow;
            return this;
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean allow) {
            config.pangleShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder setPangleDirectDownloadNetworkType(int... types) {
            config.pangleDirectDownloadNetworkType = types == null ? new int[0] : types.clone();
            return this;
        }

        /**
         * This stub drops the activity names it is passed and only records that the call was made,
         * whereas the GroMore SDK uses the names it is given.
         */
        public Builder needPangleClearTaskReset(String... activities) {
            config.pangleClearTaskReset = true;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
