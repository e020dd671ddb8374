/*
 * Two shared string type codes, "1" and "2", kept under the names below.
 */
package com.ralrarix.motorfans.modules.mall.account;

import org.jetbrains.annotations.NotNull;

public final class MineWalletActivityKt {

    @NotNull
    public static final String TYPE_MALL_ACCOUNT_INFO = "1";

    @NotNull
    public static final String TYPE_CREATOR_WITHDRAW = "2";
}
