/*
 * Annotation type used only to hold the transfer user key string; it declares no elements.
 */
package com.ralrarix.motorfans.modules.moment.point;

public @interface MomentPoint {
    String TRANSFER_USER_KEY = "transfer_user_key";
}
