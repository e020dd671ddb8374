/*
 * Marker annotation with no elements, retained at runtime so reflection can read it.
 */
package com.ralrarix.motorfans.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PicUpBusinessType {
}
