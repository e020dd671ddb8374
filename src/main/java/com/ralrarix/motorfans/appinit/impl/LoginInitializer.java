package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;
import android.content.Context;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.appinit.InitializableModule;
import com.zenderen.android.log.L;

/**
 * Prepares the one-tap login (the operator's number check) with the app's key:
 * SecVerifyWrapper.init(context, key, secret). The wrapper is looked up by name, since it needs the
 * operator SDK: without it the app signs in with codes and passwords only.
 */
public final class LoginInitializer implements InitializableModule {

    private static final String SEC_VERIFY_WRAPPER = "com.veldevia.proxy.secverify.SecVerifyWrapper";

    private LoginInitializer() {
    }

    public static LoginInitializer getInstance() {
        return new LoginInitializer();
    }

    @Override
    public void initialize(Application application) {
        try {
            Class.forName(SEC_VERIFY_WRAPPER)
                    .getMethod("init", Context.class, String.class, String.class)
                    .invoke(null, application, application.getString(R.string.secverify_app_key),
                            application.getString(R.string.secverify_app_secret));
        } catch (ClassNotFoundException e) {
            L.w("LoginInitializer", "no one-tap login in this build");
        } catch (ReflectiveOperationException e) {
            L.e("LoginInitializer", "one-tap login not prepared", e);
        }
    }

    @Override
    public String moduleName() {
        return "login";
    }
}
