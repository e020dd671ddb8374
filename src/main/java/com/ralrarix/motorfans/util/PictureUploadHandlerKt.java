/*
 * Two shared string codes, "2" and "7", kept under the names PIC_UP_ESSAY and PIC_UP_MOTOR.
 */
package com.ralrarix.motorfans.util;

import org.jetbrains.annotations.NotNull;

public final class PictureUploadHandlerKt {

    @NotNull
    public static final String PIC_UP_ESSAY = "2";

    @NotNull
    public static final String PIC_UP_MOTOR = "7";
}
