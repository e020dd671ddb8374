/*
 * Three shared string state constants, each a short lowercase key, so callers compare states
 * against one definition.
 */
package com.ralrarix.motorfans.modules.mall.detail;

import org.jetbrains.annotations.NotNull;

public final class MallDetailSubsidyDescriptionDialogKt {

    @NotNull
    public static final String STATE_ZY = "zy";

    @NotNull
    public static final String STATE_JD = "jd";

    @NotNull
    public static final String STATE_TAOBAO = "taobao";
}
