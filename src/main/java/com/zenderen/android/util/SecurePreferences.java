package com.zenderen.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import javax.crypto.SecretKey;

/**
 * Preferences whose names are hashed and whose values are AES-encrypted (EncryptHelper) with a key
 * derived from the app's package name.
 */
public final class SecurePreferences {
    private static final String FILE = "secure_prefs";
    private static volatile SecurePreferences instance;

    private final SharedPreferences preferences;
    private final SecretKey key;

    private SecurePreferences(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        try {
            key = EncryptHelper.Aes.Pbe.generateKey(context.getPackageName(), FILE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static SecurePreferences getInstance() {
        if (instance == null) {
            synchronized (SecurePreferences.class) {
                if (instance == null) instance = new SecurePreferences(ApplicationContext.getApplicationContext());
            }
        }
        return instance;
    }

    /** The stored text, or null when there is none (or it can't be read). */
    public String getString(String name) {
        String stored = preferences.getString(EncryptHelper.hashKeyName(name), null);
        if (stored == null) return null;
        try {
            return EncryptHelper.Aes.Normal.decrypt(stored, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Stores the text; null removes the entry. */
    public void put(String name, String value) {
        String hashed = EncryptHelper.hashKeyName(name);
        if (value == null) {
            preferences.edit().remove(hashed).apply();
        } else {
            preferences.edit().putString(hashed, EncryptHelper.Aes.encrypt(value, key)).apply();
        }
    }
}
