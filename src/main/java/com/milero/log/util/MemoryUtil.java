package com.milero.log.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** Device facts for the logs. */
public final class MemoryUtil {

    private static final String PREFERENCES = "milero_log_device";
    private static final String KEY_DEVICE_ID = "device_id";

    private MemoryUtil() {
    }

    /**
     * A stable id for this install: the system's ANDROID_ID, or else a random UUID made once and
     * kept in preferences. Empty without a context.
     */
    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        return id;
    }

    /** The app's version name, or "" when it can't be read. */
    public static String getVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The phone's maker and model, e.g. "Xiaomi MI 9". */
    public static String getSysMODEL() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
