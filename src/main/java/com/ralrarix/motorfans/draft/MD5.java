/*
 * Turns a text into a fixed 32-character name: the text's UTF-8 bytes go through MessageDigest,
 * and each digest byte becomes two hex digits.
 */
package com.ralrarix.motorfans.draft;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digest of a text as 32 lower-case hex digits (names the user's draft folder). */
final class MD5 {

    private MD5() {
    }

    static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask lifts a negative byte into 0 to 255, so each byte gives exactly two
                // digits; for example the byte -1 becomes 255 and prints as ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
