// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no package registry serves: there is no
// Taobao client or account behind it, so trades and sign-in end in their failure callback.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

/** Taobao sign-in: never signed in; showLogin ends in onFailure. */
public final class AlibcLogin {

    /** The code given when no Taobao account can sign in. */
    public static final int CODE_NO_ACCOUNT = 10003;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private boolean login;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(CODE_NO_ACCOUNT, "no Taobao account"));
        }
    }
}
