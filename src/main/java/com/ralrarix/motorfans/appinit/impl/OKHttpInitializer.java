package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.zenderen.android.http.RetrofitClient;

/** Builds the app's HTTP client (OkHttp under Retrofit) before the first request needs it. */
public final class OKHttpInitializer implements InitializableModule {

    @Override
    public void initialize(Application application) {
        RetrofitClient.getRetrofit();
    }

    @Override
    public String moduleName() {
        return "okhttp";
    }
}
