/*
 * Forwards crash reports from the native layer to one Java listener. init stores the callback and
 * then starts the native side with the given id. Native code calls notifyCrashCallback, which
 * turns the numeric type into a CrashType and parses the JSON property string into a string map
 * before passing both on. release clears the callback before destroying the native side. The
 * static block loads the native libraries before any native method can run.
 */
package com.alivc.live.pusher;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 崩溃收集管理类
 * 提供初始化函数及回调接口，由Native层在发生崩溃时回调
 */
public class AlivcLiveCrashManager {
    /**
     * Marked as used by native code; the Java code here only gives it its initial 0.
     */
    @CalledByNative
    private long mHandle = 0;

    private CrashCallback crashCallback = null;

    public interface CrashCallback {
        /**
         * 崩溃回调
         *
         * @param crashType       崩溃类型
         * @param crashReason     崩溃原因的详细描述
         * @param crashProperties 附加信息，解析失败时为null
         */
        void onCrash(AlivcLivePushConstants.CrashType crashType, String crashReason, HashMap<String, String> crashProperties);
    }

    /**
     * 回调函数Crash的JSON数据格式处理
     *
     * @param jsonString 需要处理的JSON数据
     * @return 处理后的数据
     */
    private static HashMap<String, String> parseJsonToMap(String jsonString) {
        // Returns null when the whole string is not a JSON object. A key whose getString throws is
        // skipped, so the map can hold fewer entries than the object.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        Iterator<?> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            String value = null;
            try {
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            map.put(key, value);
        }
        return map;
    }

    @CalledByNative
    private void notifyCrashCallback(int crashType, String crashReason, String properties) {
        // With no callback registered, nothing is parsed or forwarded.
        if (crashCallback == null) {
            return;
        }
        // The int is used as an index into values(), so native codes must follow the enum's
        // declaration order; for example, 0 gives the first constant, and an out-of-range value
        // throws ArrayIndexOutOfBoundsException.
        AlivcLivePushConstants.CrashType type = AlivcLivePushConstants.CrashType.values()[crashType];
        HashMap<String, String> extras = parseJsonToMap(properties);
        crashCallback.onCrash(type, crashReason, extras);
    }

    public void release() {
        // Cleared before nativeDestroy so notifications arriving during teardown are dropped.
        crashCallback = null;
        nativeDestroy();
    }

    public void init(String taobaoId, CrashCallback callback) {
        // Stored before nativeInit so a crash reported during initialisation finds the callback.
        crashCallback = callback;
        nativeInit(taobaoId);
    }

    private native void nativeInit(String taobaoId);

    private native void nativeDestroy();

    static {
        AlivcLivePushInstance.loadLibrariesOnce();
    }
}
