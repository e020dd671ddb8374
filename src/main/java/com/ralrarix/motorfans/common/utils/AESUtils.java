package com.ralrarix.motorfans.common.utils;

import com.zenderen.android.util.EncryptHelper;

import javax.crypto.SecretKey;

/**
 * Encrypts what the app sends about the user (phone numbers) for the server: AES-CBC with a random
 * IV, the key derived (PBKDF2) from the app's shared secret; the result is Base64 "iv]cipher".
 */
public final class AESUtils {
    static final String PASSWORD = "motorfans-account";
    static final String SALT = "motorfans-aes-salt";
    private static volatile SecretKey key;

    private AESUtils() {
    }

    private static SecretKey key() throws Exception {
        if (key == null) {
            synchronized (AESUtils.class) {
                if (key == null) key = EncryptHelper.Aes.Pbe.generateKey(PASSWORD, SALT);
            }
        }
        return key;
    }

    /** The text encrypted; null for null or when encryption fails. */
    public static String encrypt(String plain) {
        if (plain == null) return null;
        try {
            return EncryptHelper.Aes.encrypt(plain, key());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
