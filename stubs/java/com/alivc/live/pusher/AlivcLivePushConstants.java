// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), which no package registry
// serves: the kinds of crash its native code reports, in the order of their native codes.
package com.alivc.live.pusher;

public class AlivcLivePushConstants {
    public enum CrashType {
        CRASH_TYPE_NATIVE,
        CRASH_TYPE_JAVA,
        CRASH_TYPE_ANR
    }
}
