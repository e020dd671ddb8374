package com.milero.log.util;

import com.zenderen.android.util.EncryptHelper;

import javax.crypto.SecretKey;

/**
 * Encrypts what the log library sends about the device and user (the activation record): AES-CBC
 * with a random IV and a key derived (PBKDF2) from the library's secret; Base64 "iv]cipher".
 */
public final class TransferAesEncrypt {
    private static final String PASSWORD = "milero-log-transfer";
    private static final String SALT = "milero-log-salt";
    private static volatile SecretKey key;

    private TransferAesEncrypt() {
    }

    private static SecretKey key() throws Exception {
        if (key == null) {
            synchronized (TransferAesEncrypt.class) {
                if (key == null) key = EncryptHelper.Aes.Pbe.generateKey(PASSWORD, SALT);
            }
        }
        return key;
    }

    public static String encryptContent(String content) throws Exception {
        return EncryptHelper.Aes.encrypt(content, key());
    }
}
