package com.ralrarix.motorfans.modules.account;

import android.util.Log;

/**
 * Holds the signed-in user of this process. Classes that read the current user implement it (or
 * name it) and use {@link #userInfo}; logins copy their result into that one instance.
 */
public interface IUserInfoHolder {

    /** The current user; empty (uid 0) while no one is signed in. */
    UserInfoEntity userInfo = new UserInfoEntity();

    /** Traces the login flow: called once each login has been applied to {@link #userInfo}. */
    final class LoginTraceHelper {
        private static final String TAG = "LoginTrace";

        private LoginTraceHelper() {
        }

        public static void trackLoginSuccess() {
            Log.i(TAG, "login success, uid=" + userInfo.getUid() + ", temporary account="
                    + userInfo.isTmpAccount());
        }
    }
}
