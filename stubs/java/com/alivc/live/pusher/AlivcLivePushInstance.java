// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), which no package registry
// serves: loads the SDK's native libraries once. This build ships none, so it only records the try.
package com.alivc.live.pusher;

public class AlivcLivePushInstance {
    private static boolean loaded;

    public static synchronized void loadLibrariesOnce() {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
