package com.ralrarix.motorfans;

import android.app.Activity;

import com.ralrarix.motorfans.login.BindPhoneActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

/**
 * Something to do once a screen of the app is resumed (MyApplication keeps them until then). An
 * action that did its work says so through hasHandled() and is dropped; the others wait for the
 * next resume.
 */
public abstract class AfterActivityResumeAction {

    private boolean handled;

    public abstract void invoke(Activity activity);

    public boolean hasHandled() {
        return handled;
    }

    protected void markHandled() {
        handled = true;
    }

    /**
     * After a temporary account (signed in without a phone number) logged in: asks for the phone
     * number on the next screen in front. Dropped once the account is no longer temporary.
     */
    public static class TmpAccountBindPhoneAction extends AfterActivityResumeAction {
        /** Where the login came from (for the logs). */
        public final String via;
        /** How the login was started (LoginActionToken.Via). */
        public final int actionVia;

        public TmpAccountBindPhoneAction(String via, int actionVia) {
            this.via = via;
            this.actionVia = actionVia;
        }

        @Override
        public void invoke(Activity activity) {
            if (!IUserInfoHolder.userInfo.isTmpAccount()) {
                markHandled();
                return;
            }
            if (MyApplication.MotorActivityLifecycleCallbacks.isFrontend(activity)) {
                BindPhoneActivity.newInstance(activity, false, false);
                markHandled();
            }
        }
    }
}
