/*
 * Provides static helpers for hex and Base64 encoding, MD5 hex digests of strings and files,
 * AES-CBC encryption and decryption, PBKDF2 key derivation, and saving secret keys in a keystore
 * file in the cache directory. Aes and its nested Normal and Pbe classes only forward to
 * AesHelper, which does the cipher work. Encryption builds a string of Base64 parts joined by
 * SEPARATOR (salt, IV and ciphertext, or just IV and ciphertext), and the decrypt methods split
 * that string to get the IV back before running the cipher. saveKeyInKeystore and
 * loadKeyFromKeystore share one keystore file, and a key only round-trips when both are given the
 * same alias and passwords.
 */
package com.zenderen.android.util;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.internal.Util;

public class EncryptHelper {

    /**
     * Charset for the AES, PBE and key-name hashing conversions; md5(String) uses the platform
     * default charset instead.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * NO_WRAP keeps the output on one line with no line breaks, so parts can be joined with
     * SEPARATOR and split apart again.
     */
    public static String toBase64(byte[] binaryData) {
        return Base64.encodeToString(binaryData, Base64.NO_WRAP);
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, so the result is twice the array length;
     * for example byte 0x0A gives v = 10, padded to "0a", and byte -1 masks to 255, giving "ff". A
     * null array throws NullPointerException.
     */
    public static String byte2HexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // The mask stops sign extension, so negative bytes map to 128..255 instead of negative
            // ints.
            int v = b[i] & 0xff;
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    /**
     * convert Base64 encoded text to byte array
     *
     * @param base64EncodedData data encoded to Base64
     * @return byte array
     */
    public static byte[] fromBase64(String base64EncodedData) {
        // Expects the NO_WRAP form written by toBase64; Base64.decode throws
        // IllegalArgumentException on malformed input.
        return Base64.decode(base64EncodedData, Base64.NO_WRAP);
    }

    /**
     * MD5 digests returned as 32-character lowercase hex strings; on failure the stack trace is
     * printed and null is returned instead of an exception.
     */
    public static class Md5 {
        private final static String MD5 = "MD5";

        public static String md5(String text) {
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance(MD5);
                // getBytes() uses the platform default charset, so non-ASCII text hashes according
                // to that charset rather than UTF_8.
                md5.update(text.getBytes());
                byte[] byteArray = md5.digest();
                return byte2HexString(byteArray);

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Hashes count times, each round hashing the previous hex string: count 1 equals
         * md5(text), and count 3 gives md5(md5(md5(text))). A count below 1 throws
         * IllegalArgumentException.
         */
        public static String multiMd5(String text, int count) {
            String result;
            if (count < 1) {
                throw new IllegalArgumentException(String.format("multiMd5 %s must > 1", count));
            }
            result = md5(text);
            for (int i = 0; i < count - 1; i++) {
                result = md5(result);
            }
            return result;
        }

        /**
         * Maps the whole file read-only and digests the mapped bytes rather than reading them into
         * a heap array. A null file, an I/O error or a missing algorithm returns null.
         */
        public static String md5(File file) {
            if (file == null) return null;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // FileChannel.map throws IllegalArgumentException for sizes above
                // Integer.MAX_VALUE bytes, and that exception is not caught here.
                MappedByteBuffer buffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
                MessageDigest md5 = MessageDigest.getInstance(MD5);
                md5.update(buffer);
                byte[] byteArray = md5.digest();
                return byte2HexString(byteArray);

            } catch (IOException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    // closeQuietly closes the stream without surfacing checked close errors.
                    Util.closeQuietly(fis);
                }
            }

            return null;
        }

        /**
         * The two keys are concatenated before hashing, so ("ab", "c") and ("a", "bc") give the
         * same digest.
         */
        public static String md5(String key1, String key2) {
            return md5(key1 + key2);
        }

    }


    /**
     * Public entry points that forward to AesHelper; the strings returned by encrypt use the
     * SEPARATOR-joined Base64 format that AesHelper builds.
     */
    public static class Aes {
        public static class Normal {
            public static SecretKey generateKey() throws NoSuchAlgorithmException {
                return AesHelper.generateSecretKey();
            }

            public static String decrypt(@NonNull String cipherText, @NonNull SecretKey key) {
                return AesHelper.decrypt(cipherText, key);
            }
        }

        /**
         * key is Base64 text decoded into raw AES key bytes; a non-empty salt only becomes the
         * first part of the output and is not mixed into the key or the cipher.
         */
        public static String encrypt(@NonNull String plainText, String salt, @NonNull String key) {
            return AesHelper.encrypt(plainText, salt, key);
        }

        public static String encrypt(@NonNull String plainText, @NonNull String key) {
            return encrypt(plainText, null, key);
        }

        /**
         * The null salt selects the byte[] overload's two-part iv]ciphertext form.
         */
        public static String encrypt(@NonNull String plainText, @NonNull SecretKey secretKey) {
            return encrypt(plainText, null, secretKey);
        }

        public static String encrypt(@NonNull String plainText, byte[] salt, @NonNull SecretKey secretKey) {
            return AesHelper.encrypt(plainText, salt, secretKey);
        }

        /**
         * Derives keys from a password and salt, and decrypts three-part salt]iv]ciphertext
         * strings.
         */
        public static class Pbe {
            public static SecretKey generateKey(String password, String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
                return AesHelper.generatePbeKey(password, salt);
            }

            /**
             * Passes a null key so that AesHelper derives the key from the password and the salt
             * stored in the first part.
             */
            public static String decryptPbe(String cipherText, String password) {
                if (password == null || "".equals(password)) {
                    throw new IllegalArgumentException("Invalid or null key");
                }
                return AesHelper.decryptPbe(cipherText, password, null);
            }

            /**
             * When a key is given, decryption uses that key and the password is only checked for
             * being non-empty.
             */
            public static String decryptPbe(String cipherText, String password, SecretKey key) {
                if (password == null || "".equals(password) || key == null) {
                    throw new IllegalArgumentException("Invalid or null key");
                }

                return AesHelper.decryptPbe(cipherText, password, key);
            }
        }
    }

    /**
     * Runs AES/CBC/PKCS5Padding with a fresh random 16-byte IV for each encryption, and joins the
     * Base64 output parts with SEPARATOR.
     */
    public static class AesHelper {
        private static final String AES = "AES";
        private static final String CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";

        private static final String PBKDF2WithHmacSHA1 = "PBKDF2WithHmacSHA1";
        /**
         * PBKDF2 iteration count; a derived key only matches when derivation at encryption and at
         * decryption used the same count.
         */
        private static int ITERATION_COUNT = 1000;

        private static final int IV_LENGTH = 16;
        /**
         * Size in bits: 128 gives a 16-byte AES key, both from KeyGenerator and from PBKDF2.
         */
        private static final int KEY_LENGTH = 128;
        /**
         * generateSalt uses this value as a byte count, so salts are 128 bytes long.
         */
        private static final int SALT_LENGTH = 128;

        /**
         * "]" is not in the Base64 alphabet, so splitting on it cannot cut inside an encoded part.
         */
        public static final String SEPARATOR = "]";

        /**
         * generate AES secret key
         *
         * @return SecretKey object
         * @throws NoSuchAlgorithmException
         */
        public static SecretKey generateSecretKey() throws NoSuchAlgorithmException {
            SecureRandom secureRandom = new SecureRandom();
            KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
            keyGenerator.init(KEY_LENGTH, secureRandom);
            SecretKey key = keyGenerator.generateKey();

            // Copies the generated key's raw bytes into a SecretKeySpec tagged AES.
            return new SecretKeySpec(key.getEncoded(), AES);
        }

        /**
         * 生成pbe key，默认迭代1000次
         *
         * @param password 原始key
         * @param salt     盐
         * @return secret key based on the password based encryption algorithm
         * @throws NoSuchAlgorithmException
         * @throws InvalidKeySpecException
         */
        public static SecretKey generatePbeKey(String password, String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBKDF2WithHmacSHA1);
            // Salt text is encoded as UTF-8; decryptPbe decodes stored salt bytes back to a String
            // with UTF-8 before calling this, so the same salt text gives the same key.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt.getBytes(UTF_8), ITERATION_COUNT, KEY_LENGTH);
            byte[] keyByteArray = factory.generateSecret(pbeKeySpec).getEncoded();
            // The PBKDF2 output is rewrapped with algorithm AES so that Cipher accepts it as an
            // AES key.
            return new SecretKeySpec(keyByteArray, AES);
        }

        /**
         * The decoded length must be a valid AES key size (16, 24 or 32 bytes), or cipher
         * initialisation fails later.
         */
        public static SecretKey getKey(String secretKey) {
            byte[] keyBytes = fromBase64(secretKey);
            return new SecretKeySpec(keyBytes, AES);
        }

        public static String encrypt(String cleartext, String salt, String key) {
            SecretKey secretKey = getKey(key);
            // A null or empty salt gives two-part output; otherwise the salt's UTF-8 bytes become
            // the leading part.
            if (salt == null || "".equals(salt)) {
                return encrypt(cleartext, (byte[]) null, secretKey);
            } else {
                return encrypt(cleartext, salt.getBytes(UTF_8), secretKey);
            }
        }

        /**
         * Each call draws a new IV, so the same cleartext and key give different outputs; security
         * exceptions are rethrown wrapped in RuntimeException. Example: 5 bytes of cleartext pad
         * to one 16-byte block, so the ciphertext part encodes as 24 Base64 characters.
         */
        public static String encrypt(String cleartext, byte[] salt, SecretKey key) {
            String encodeEncryptText = null;
            try {
                Cipher cipher = Cipher.getInstance(CBC_TRANSFORMATION);
                System.out.println("iv length " + cipher.getBlockSize());
                byte[] iv = generateIv();
                System.out.println("IV: " + byte2HexString(iv));
                IvParameterSpec ivParams = new IvParameterSpec(iv);
                cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);
                System.out.println("Cipher IV: " + (cipher.getIV() == null ? null : byte2HexString(cipher.getIV())));
                byte[] encryptText = cipher.doFinal(cleartext.getBytes(UTF_8));
                if (salt != null) {
                    encodeEncryptText = String.format("%s%s%s%s%s",
                            toBase64(salt),
                            SEPARATOR,
                            toBase64(iv),
                            SEPARATOR,
                            toBase64(encryptText));
                } else {
                    encodeEncryptText = String.format("%s%s%s",
                            toBase64(iv),
                            SEPARATOR,
                            toBase64(encryptText));
                }

            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
            return encodeEncryptText;
        }

        /**
         * Accepts both formats: with two parts the first is the IV, and with three parts the
         * leading salt is ignored while parts 1 and 2 are the IV and ciphertext. Any other count
         * throws IllegalArgumentException.
         */
        public static String decrypt(@NonNull String cipherTextData, @NonNull SecretKey key) {
            String[] parts = cipherTextData.split(SEPARATOR);
            byte[] iv;
            byte[] encryptText;

            if (parts.length == 2) {
                iv = fromBase64(parts[0]);
                encryptText = fromBase64(parts[1]);
            } else if (parts.length == 3) {
                iv = fromBase64(parts[1]);
                encryptText = fromBase64(parts[2]);
            } else {
                throw new IllegalArgumentException("Invalid encrypted text format");
            }

            return decrypt(encryptText, key, iv);
        }

        /**
         * Requires the three-part form. With a null key it derives one from the password and the
         * decoded salt; if derivation throws, the error is printed, key stays null, and cipher
         * initialisation then fails inside decrypt and comes out as a RuntimeException.
         */
        public static String decryptPbe(@NonNull String cipherTextData, String password, @NonNull SecretKey key) {
            String[] parts = cipherTextData.split(SEPARATOR);
            byte[] saltByteArray;
            byte[] ivByteArray;
            byte[] encryptTextByteArray;
            if (parts.length == 3) {
                saltByteArray = fromBase64(parts[0]);
                ivByteArray = fromBase64(parts[1]);
                encryptTextByteArray = fromBase64(parts[2]);

            } else {
                throw new IllegalArgumentException("Invalid encytpted text format");
            }


            if (key == null) {
                try {
                    // Salt bytes are decoded as UTF-8 text to match generatePbeKey, which encodes
                    // them again.
                    key = generatePbeKey(password, new String(saltByteArray, UTF_8));
                } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                    e.printStackTrace();
                }
            }

            return decrypt(encryptTextByteArray, key, ivByteArray);
        }

        /**
         * Fills the array from a new SecureRandom created on each call.
         */
        private static byte[] randomBytes(int length) {
            SecureRandom secureRandom = new SecureRandom();
            byte[] array = new byte[length];
            secureRandom.nextBytes(array);
            return array;
        }

        private static byte[] generateIv() {
            return randomBytes(IV_LENGTH);
        }

        /**
         * Returns SALT_LENGTH random bytes.
         */
        public static byte[] generateSalt() {
            return randomBytes(SALT_LENGTH);
        }

        /**
         * Shared by both decrypt paths; the IV must be the 16 bytes stored with the ciphertext. A
         * wrong key or damaged data usually fails the padding check and is rethrown as
         * RuntimeException, and the plaintext is read as UTF-8 to match encrypt.
         */
        private static String decrypt(byte[] encryptText, @NonNull SecretKey key, byte[] iv) {
            String decryptedText = null;
            try {
                Cipher cipher = Cipher.getInstance(CBC_TRANSFORMATION);
                IvParameterSpec ivParams = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, key, ivParams);
                byte[] decryptedBytes = cipher.doFinal(encryptText);
                decryptedText = new String(decryptedBytes, UTF_8);

            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
            return decryptedText;
        }
    }


    /**
     * Name of the keystore file in the cache directory, used by both save and load.
     */
    private static final String KeyStoreFileName = "default.keystore";
    private static final String AndroidKeyStore = "JKS";

    /**
     * Hashes the UTF-8 name with SHA-256, Base64-encodes the 32-byte digest and returns that
     * string's Java hashCode as decimal text, which may be negative. The result carries only 32
     * bits, so different names can map to the same value.
     */
    @Nullable
    public static String hashKeyName(String keyname) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = keyname.getBytes(UTF_8);
            messageDigest.update(bytes, 0, bytes.length);
            String encryptedKeyName = toBase64(messageDigest.digest());
            return encryptedKeyName.hashCode() + "";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存secretKey到keystore文件中
     */
    public static void saveKeyInKeystore(@Nullable String keystorePwd, @Nullable String keyPwd, @NonNull String keyAlias, @NonNull SecretKey skey) {
        FileOutputStream out = null;
        FileInputStream fis = null;
        KeyStore keyStore;
        try {
            // loadKeyFromKeystore creates the store with this same default type, which it needs to
            // read the file back.
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            File keystoreFile = new File(ApplicationContext.getApplicationContext().getCacheDir(), KeyStoreFileName);
            boolean newlyCreated = false;
            if (!keystoreFile.exists()) {
                keystoreFile.createNewFile();
                newlyCreated = true;
            }
            // A new or empty file starts from an empty store. Otherwise the existing entries are
            // loaded, so they are kept when the file is rewritten below.
            if (newlyCreated || keystoreFile.length() <= 0) {
                keyStore.load(null);
            } else {
                fis = new FileInputStream(keystoreFile);
                if (TextUtils.isEmpty(keystorePwd)) {
                    keyStore.load(fis, null);
                } else {
                    keyStore.load(fis, keystorePwd.toCharArray());
                }
            }

            // setEntry replaces any entry already stored under keyAlias.
            KeyStore.SecretKeyEntry keyEntry = new KeyStore.SecretKeyEntry(skey);
            if (TextUtils.isEmpty(keyPwd)) {
                keyStore.setEntry(keyAlias, keyEntry, null);
            } else {
                keyStore.setEntry(keyAlias, keyEntry, new KeyStore.PasswordProtection(keyPwd.toCharArray()));
            }

            // The output stream is opened only after loading has finished, because opening it
            // truncates the file.
            out = new FileOutputStream(keystoreFile);

            if (TextUtils.isEmpty(keystorePwd)) {
                keyStore.store(out, null);
            } else {
                keyStore.store(out, keystorePwd.toCharArray());
            }


        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                Util.closeQuietly(fis);
            }
            if (out != null) {
                Util.closeQuietly(out);
            }
        }
    }

    /**
     * Returns the secret key stored under keyAlias, or null when the file is missing, the alias is
     * absent, the entry is not a SecretKey, or loading fails.
     */
    public static SecretKey loadKeyFromKeystore(@NonNull String keyAlias, @Nullable String keystorePwd, @Nullable String keyPwd) {
        KeyStore ks;
        SecretKey key = null;
        FileInputStream fis = null;
        File keystoreFile;
        try {
            ks = KeyStore.getInstance(KeyStore.getDefaultType());
            keystoreFile = new File(ApplicationContext.getApplicationContext().getCacheDir(), KeyStoreFileName);
            // The empty file created here counts as empty on the next save, which then starts from
            // a fresh store.
            if (!keystoreFile.exists()) {
                keystoreFile.createNewFile();
                return null;
            } else {
                fis = new FileInputStream(keystoreFile);
                // The keystore password must match the one used when saving, otherwise load throws
                // and null is returned.
                if (TextUtils.isEmpty(keystorePwd)) {
                    ks.load(fis, null);
                } else {
                    ks.load(fis, keystorePwd.toCharArray());
                }
                if (ks.containsAlias(keyAlias)) {
                    Key tmp = null;
                    if (TextUtils.isEmpty(keyPwd)) {
                        tmp = ks.getKey(keyAlias, null);
                    } else {
                        tmp = ks.getKey(keyAlias, keyPwd.toCharArray());
                    }
                    // Entries of other kinds, such as private keys, are skipped and leave key
                    // null.
                    if (tmp instanceof SecretKey) {
                        key = (SecretKey) tmp;
                    }

                }
            }
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableEntryException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                Util.closeQuietly(fis);
            }
        }

        return key;
    }

}
