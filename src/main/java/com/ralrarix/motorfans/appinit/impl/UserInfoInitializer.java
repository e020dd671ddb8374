/*
 * Copies uid, token and user_state from SharePrefrenceUtil into the shared
 * IUserInfoHolder.userInfo object, parsing the two numbers from text. When that user then counts
 * as signed in, it passes the uid on to MemoryInfo.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.milero.log.MemoryInfo;
import com.ralrarix.motorfans.appinit.InitializableModule;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;

/**
 * Restores the signed-in user that the login flows kept (uid, token, state) into the in-memory
 * user, so the app starts signed in.
 */
public final class UserInfoInitializer implements InitializableModule {

    private UserInfoInitializer() {
    }

    public static UserInfoInitializer getInstance() {
        return new UserInfoInitializer();
    }

    @Override
    public void initialize(Application application) {
        SharePrefrenceUtil preferences = SharePrefrenceUtil.getInstance();
        // The values are written straight into the shared holder object, not into a copy.
        UserInfoEntity user = IUserInfoHolder.userInfo;
        try {
            // A stored value that isn't a whole number, such as "12a", falls back to 0, the same
            // as a missing key. The state is handled the same way below.
            user.uid = Integer.parseInt(preferences.read("uid", "0"));
        } catch (NumberFormatException e) {
            user.uid = 0;
        }
        user.token = preferences.read("token", "");
        try {
            user.state = Integer.parseInt(preferences.read("user_state", "0"));
        } catch (NumberFormatException e) {
            user.state = 0;
        }
        // Only a user that hasLogin accepts gets its uid set on MemoryInfo, for example 42 as
        // "42". Otherwise MemoryInfo's uid is left as it was.
        if (user.hasLogin()) {
            MemoryInfo.getInstance().setUid(String.valueOf(user.uid));
        }
    }

    @Override
    public String moduleName() {
        return "user-info";
    }
}
