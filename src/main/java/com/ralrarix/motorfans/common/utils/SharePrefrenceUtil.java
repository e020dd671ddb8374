package com.ralrarix.motorfans.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenderen.android.util.ApplicationContext;

import java.util.Set;

/**
 * The app's preferences file "motorsShare": keep stores a value by its type, read returns the
 * stored value (of the default's type) or the default.
 */
public final class SharePrefrenceUtil {
    public static final String FILE = "motorsShare";
    private static volatile SharePrefrenceUtil instance;

    private final SharedPreferences preferences;

    private SharePrefrenceUtil(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SharePrefrenceUtil getInstance() {
        if (instance == null) {
            synchronized (SharePrefrenceUtil.class) {
                if (instance == null) instance = new SharePrefrenceUtil(ApplicationContext.getApplicationContext());
            }
        }
        return instance;
    }

    /** The preferences themselves. */
    public SharedPreferences getDefault() {
        return preferences;
    }

    /** Stores the value (String, Integer, Long, Float, Boolean or a string set; anything else as its text); null removes the key. */
    @SuppressWarnings("unchecked")
    public void keep(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Double) editor.putFloat(key, ((Double) value).floatValue());
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    /** The stored value of the key, read as the default's type; the default when absent or of another type. */
    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defaultValue) {
        if (!preferences.contains(key)) return defaultValue;
        try {
            Object value;
            if (defaultValue instanceof String) value = preferences.getString(key, (String) defaultValue);
            else if (defaultValue instanceof Integer) value = preferences.getInt(key, (Integer) defaultValue);
            else if (defaultValue instanceof Long) value = preferences.getLong(key, (Long) defaultValue);
            else if (defaultValue instanceof Float) value = preferences.getFloat(key, (Float) defaultValue);
            else if (defaultValue instanceof Boolean) value = preferences.getBoolean(key, (Boolean) defaultValue);
            else if (defaultValue instanceof Double) value = (double) preferences.getFloat(key, ((Double) defaultValue).floatValue());
            else value = preferences.getAll().get(key);
            return (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

}
