/*
 * Builds an activation event record with event type "001" and a random trace id. It also holds the
 * caller's user, device, time, entrance and app version, plus values read at construction: SDK
 * level, IP and, when the caller allows it, IMEI or MEID and IMSI. getAesString turns the whole
 * object into JSON with Gson and encrypts it with TransferAesEncrypt. @Keep stops the class and
 * its fields from being shrunk or renamed, and Gson uses the field names as JSON keys.
 */
package com.milero.log.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.IpGetUtil;
import com.milero.log.util.TransferAesEncrypt;

import java.util.UUID;

@Keep
public class ActiveParam {

    /**traceId:唯一标示，是字符串*/
    private String traceId = UUID.randomUUID().toString();
    /**eventType:事件类型*/
    private String eventType = "001";
    /**userId :用户的唯一身份标示*/
    public String userId;
    /**deviceld :设备的唯一身份标示*/
    public String deviceid;
    /**eventTime :发生此次事件的时间*/
    private String eventTime;

    /**platform:平台名称，默认值为android*/
    private String platform = "android";

    /**操作系统类型*/
    private String os = "android";
    /**登录地址入口编码*/
    private String entranceCode;
    /**手机型号*/
    private String phoneName = android.os.Build.MODEL;
    /**app版本号*/
    private String appVersion;
    /**系统版本号*/
    private String osVersion;
    /**
     * Stays null unless hasImeiPermission is true, a context exists and the telephony read
     * succeeds.
     */
    private String imei;
    private String imsi;

    public String ip;

    /**
     * City, province and sex are never set here; they carry whatever callers write to these public
     * fields.
     */
    public String city;

    public String province;

    public String sex;

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public ActiveParam(boolean hasImeiPermission, String uid, String deviceId, String time, String entrance, String appVersion) {
        // Android version number, e.g. "29", stored as a string rather than the release name.
        int apiVersion = Build.VERSION.SDK_INT;
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
        ip = IpGetUtil.getIPAddress(ApplicationContext.getApplicationContext());
        Context context = ApplicationContext.getApplicationContext();
        // Without a context or the permission flag, imei and imsi stay null while the other fields
        // are still filled.
        if (context != null && hasImeiPermission) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    // getImei exists only from API 26 (O) onward; older devices use getDeviceId.
                    if (apiVersion >= Build.VERSION_CODES.O) {
                        imei = manager.getImei();
                        // getImei can be empty on some phones, so MEID is tried instead.
                        if (TextUtils.isEmpty(imei)) {
                            imei = manager.getMeid();
                        }
                    } else {
                        imei = manager.getDeviceId();
                    }
                    imsi = manager.getSubscriberId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        userId = uid;
        deviceid = deviceId;
        eventTime = time;
        entranceCode = entrance;
        this.appVersion = appVersion;
    }

    @Nullable
    public String getAesString() {
        String json = GsonUtil.toJson(this);
        L.d("test", "getAesString = " + json);
        try {
            return TransferAesEncrypt.encryptContent(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String encrypt(String content) {
        return "";
    }

}
