/*
 * Wraps one-time setup of the mediation ad SDK. init forwards to initSdk, which builds a fixed
 * TTAdConfig from the given app id and name and calls TTMediationAdSdk.initialize only when a
 * static flag is still false. The Unity banner setup is a separate pass-through that does not
 * check that flag.
 */
package com.fenrovio.ttadjh;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;

/**
 * 穿山甲api
 * 工具封装
 */
public class TTAdManagerHolder {

    /**
     * Set only after initialize returns, so if initialization throws, a later init call tries
     * again; once set, later calls with a different appId or appName are ignored.
     */
    private static boolean sInit;

    /**
     * 构建: 穿山甲SDK配置
     * appId: 穿山甲SDK中唯一标识的id
     * appName: 安装包的名称
     * <br>
     */
    private static TTAdConfig buildConfig(Context context, String appId, String appName) {
        // Only appId and appName come from the caller; every other option is fixed here, and the
        // context argument is not passed to the builder.
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .openAdnTest(false)
                .isPanglePaid(false)
                .openDebugLog(false)
                .usePangleTextureView(true)
                .setPangleTitleBarTheme(1)
                .allowPangleShowNotify(true)
                .allowPangleShowPageWhenScreenLock(true)
                .setPangleDirectDownloadNetworkType(4, 3)
                .needPangleClearTaskReset()
                .build();
    }

    /**
     * 初始化 穿山甲SDK
     */
    private static void initSdk(Context context, String appId, String appName) {
        if (!sInit) {
            TTMediationAdSdk.initialize(context, buildConfig(context, appId, appName));
            sInit = true;
        }
    }

    /**
     * 初始化 SDK
     */
    public static void init(Context context, String appId, String appName){
        initSdk(context,appId,appName);
    }

    /**
     * 初始化Unity横幅广告
     */
    public static void initUnitySdkBanner(Activity activity) {
        // Forwards the activity directly to the SDK, whether or not init has run.
        TTMediationAdSdk.initUnityForBanner(activity);
    }
}
