/*
 * Starts the Baichuan trade SDK when AppInitializer runs this module, which shows up as
 * "ali-baichuan" in the start log.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.ralrarix.motorfans.appinit.InitializableModule;

/** Starts Alibaba Baichuan, through which the mall opens Taobao goods. */
public final class AliBaiChuanInitializer implements InitializableModule {

    @Override
    public void initialize(Application application) {
        // Both callbacks are empty, so the outcome of the init never reaches AppInitializer's
        // try/catch or its error log.
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public String moduleName() {
        return "ali-baichuan";
    }
}
