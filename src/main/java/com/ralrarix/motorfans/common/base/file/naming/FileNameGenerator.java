/*
 * Turns an image URI string into a file name.
 */
package com.ralrarix.motorfans.common.base.file.naming;

public interface FileNameGenerator {

  String generate(String imageUri);
}
