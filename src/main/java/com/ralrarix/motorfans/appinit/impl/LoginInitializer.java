/*
 * An InitializableModule whose initialize reads two string resources from the Application and
 * hands them on; it keeps no state of its own, so calling initialize again repeats the same call.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.appinit.InitializableModule;
import com.veldevia.proxy.secverify.SecVerifyWrapper;

/**
 * Prepares the one-tap login (the operator's number check) with the app's key:
 * SecVerifyWrapper.init(context, key, secret).
 */
public final class LoginInitializer implements InitializableModule {

    private LoginInitializer() {
    }

    /**
     * Each call returns a new instance rather than a shared one.
     */
    public static LoginInitializer getInstance() {
        return new LoginInitializer();
    }

    @Override
    public void initialize(Application application) {
        SecVerifyWrapper.init(application, application.getString(R.string.secverify_app_key),
                application.getString(R.string.secverify_app_secret));
    }

    @Override
    public String moduleName() {
        return "login";
    }
}
