/*
 * Names a file by the URI's decimal hash code; it may be negative and can collide.
 */
package com.ralrarix.motorfans.common.base.file.naming;

public class HashCodeFileNameGenerator implements FileNameGenerator {

  @Override public String generate(String imageUri) {
    int code = imageUri.hashCode();
    return String.valueOf(code);
  }
}
