/*
 * Names a file by the MD5 digest of the URI's bytes, written in base 36.
 */
package com.ralrarix.motorfans.common.base.file.naming;

import com.ralrarix.motorfans.common.utils.Debug;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator implements FileNameGenerator {

  private static final String ALGORITHM = "MD5";
  private static final int RADIX = 36;

  @Override public String generate(String imageUri) {
    byte[] md5 = getMD5(imageUri.getBytes());
    // BigInteger reads the digest as a signed two's-complement number; abs keeps the base-36 name
    // free of a minus sign.
    BigInteger bi = new BigInteger(md5).abs();
    return bi.toString(RADIX);
  }

  /**
   * Returns null after logging when MD5 is unavailable.
   */
  private byte[] getMD5(byte[] data) {
    byte[] hash = null;
    try {
      MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
      digest.update(data);
      hash = digest.digest();
    } catch (NoSuchAlgorithmException e) {
      Debug.e(e.getMessage());
    }
    return hash;
  }
}
