/*
 * Wraps JPush SDK calls behind a lazily created singleton. init turns on SDK debug mode in
 * debuggable builds before starting the SDK, and alias set and delete run only when
 * MotorPushClient reports JPush as the push channel.
 */
package com.ralrarix.motorfans.data.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zenderen.android.log.L;
import com.zenderen.android.util.AppUtil;
import com.fenrovio.motorpush.MotorPushClient;

/**
 * 推送管理类
 */
@Deprecated
public class JPushManager {
    public static final int SEQUENCE_UID = 1002;
    public static final String TAG       = "jpush";

    private static JPushManager instance;

    /**
     * Created on the first call inside a class lock; later calls get the same object.
     */
    public static JPushManager getInstance() {
        if(instance == null) {
            synchronized (JPushManager.class) {
                if(instance == null) {
                    instance = new JPushManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if(AppUtil.isDebuggable()) {
            JPushInterface.setDebugMode(true);
        }
        JPushInterface.init(context);
    }

    /**
     * The int uid goes into the SDK's sequence parameter; when another channel is active nothing
     * happens.
     */
    public void setAlias(Context context, int uid, String alias) {
        if(MotorPushClient.Companion.isJPush()) {
            L.d(TAG, "执行setAlias ，alias为："+alias);
            JPushInterface.setAlias(context, uid, alias);
        }
    }

    public void deleteAlias(Context context, int uid) {
        if(MotorPushClient.Companion.isJPush()) {
            L.d(TAG, "执行deleteAlias");
            JPushInterface.deleteAlias(context, uid);
        }
    }
}
