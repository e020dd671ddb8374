/*
 * Hands TTAdManagerHolder the Application, the ad app id and the app's display name, both read
 * from string resources, when initialize runs.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.fenrovio.ttadjh.TTAdManagerHolder;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Starts the Pangle (穿山甲) ad SDK with the app's id. */
public final class TTAdInitializer implements InitializableModule {

    private TTAdInitializer() {
    }

    /**
     * Each call builds a new instance; none is shared.
     */
    public static TTAdInitializer getInstance() {
        return new TTAdInitializer();
    }

    @Override
    public void initialize(Application application) {
        TTAdManagerHolder.init(application, application.getString(R.string.tt_ad_app_id), application.getString(R.string.app_name));
    }

    @Override
    public String moduleName() {
        return "TT-AD";
    }
}
