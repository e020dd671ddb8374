/*
 * Its initialize passes the Application to UmengUpdateUtil.updateStart. The module keeps no state,
 * and moduleName labels it "um-analytic".
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.milero.log.util.UmengUpdateUtil;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Umeng analytics: records the app's start. */
public final class UmAnalyticInitializer implements InitializableModule {

    private UmAnalyticInitializer() {
    }

    /**
     * Each call builds a new instance.
     */
    public static UmAnalyticInitializer getInstance() {
        return new UmAnalyticInitializer();
    }

    @Override
    public void initialize(Application application) {
        UmengUpdateUtil.updateStart(application);
    }

    @Override
    public String moduleName() {
        return "um-analytic";
    }
}
