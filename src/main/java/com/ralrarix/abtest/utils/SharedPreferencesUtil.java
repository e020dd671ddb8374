/*
 * Process-wide singleton around one SharedPreferences file named after the app package, with
 * string and boolean reads and writes plus removal of a key. Each write opens an editor, changes
 * one key and calls apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.ralrarix.abtest.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** 偏好设置工具 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;

    /**
     * 一些不会更改的数据进行储存
     */
    private SharedPreferences preferences;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 包名
     */
    private String packageName = "";


    private SharedPreferencesUtil(Context context) {
        this.context = context;
        packageName = this.context.getPackageName();
        preferences = this.context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    /**
     * The Context from the first call is kept for the life of the process; later calls return the
     * same instance and ignore their argument.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    /**
     * 存储String数据
     */
    public void putData(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 获取String数据
     */
    public String getData(String key) {
        // A missing key yields the empty string, so a stored empty string and an absent key cannot
        // be told apart.
        return preferences.getString(key, "");
    }

    /**
     * 存储Boolean类型数据
     */
    public void putBooleanData(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 获取Boolean数据
     */
    public boolean getBooleanData(String key) {
        // A missing key reads as false, the same as a stored false.
        return preferences.getBoolean(key, false);
    }


    /**
     * 删除数据
     */
    public void deleteData(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
