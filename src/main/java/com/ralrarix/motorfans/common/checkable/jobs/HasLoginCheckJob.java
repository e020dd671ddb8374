/*
 * A CheckableJobs check that passes when Utility.checkHasLogin() is true; otherwise it returns
 * false, which stops the chain, and when startLogin is set it first calls Utility.startLogin with
 * the stored context.
 */
package com.ralrarix.motorfans.common.checkable.jobs;

import android.content.Context;

import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.utils.Utility;

/** Passes when a user is signed in; otherwise, with startLogin, opens the login. */
public class HasLoginCheckJob implements CheckableJobs.CheckJob {
    private final Context context;
    private final boolean startLogin;

    /**
     * startLogin defaults to true, so a failed check also opens the login.
     */
    public HasLoginCheckJob(Context context) {
        this(context, true);
    }

    public HasLoginCheckJob(Context context, boolean startLogin) {
        this.context = context;
        this.startLogin = startLogin;
    }

    @Override
    public boolean check() {
        if (Utility.checkHasLogin()) return true;
        if (startLogin) Utility.startLogin(context);
        return false;
    }
}
