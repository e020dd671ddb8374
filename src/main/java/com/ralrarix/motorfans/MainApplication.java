package com.ralrarix.motorfans;

import android.app.Application;

import com.zenderen.android.util.ApplicationContext;

/** Access to the running application (MyApplication, set in its onCreate) from code without a context. */
public final class MainApplication {

    private MainApplication() {
    }

    public static Application getInstance() {
        return ApplicationContext.application;
    }
}
