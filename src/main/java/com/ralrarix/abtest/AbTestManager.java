package com.ralrarix.abtest;

import android.content.Context;
import android.text.TextUtils;

import com.ralrarix.abtest.utils.SharedPreferencesUtil;
import com.zenderen.android.util.ApplicationContext;

/**
 * The A/B tests' view of who the user is: tests split users by this id, so it is kept across starts
 * and refreshed when someone signs in.
 */
public final class AbTestManager {

    private static final String KEY_USER_ID = "ab_test_user_id";
    private static volatile AbTestManager instance;

    private final SharedPreferencesUtil preferences;
    private String userId;

    private AbTestManager(Context context) {
        preferences = SharedPreferencesUtil.getInstance(context);
        userId = preferences.getData(KEY_USER_ID);
    }

    public static AbTestManager getInstance() {
        if (instance == null) {
            synchronized (AbTestManager.class) {
                if (instance == null) {
                    instance = new AbTestManager(ApplicationContext.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The id the tests split by (the last signed-in user's), or null before anyone signed in. */
    public String getUserId() {
        return userId;
    }

    /** Keeps the signed-in user's id as the one the tests split by; an empty id is ignored. */
    public void refreshUserId(String uid) {
        if (TextUtils.isEmpty(uid) || uid.equals(userId)) {
            return;
        }
        userId = uid;
        preferences.putData(KEY_USER_ID, uid);
    }
}
