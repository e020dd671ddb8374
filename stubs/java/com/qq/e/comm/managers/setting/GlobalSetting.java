// Stand-in for Tencent GDT ads (com.qq.e), which no package registry serves: it keeps its settings
// and loads no ad.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static int channel;

    private GlobalSetting() {
    }

    public static void setChannel(int channelCode) {
        channel = channelCode;
    }

}
