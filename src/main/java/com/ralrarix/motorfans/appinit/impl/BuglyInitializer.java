/*
 * Starts Bugly crash reporting about half a second after initialize is called. The channel is read
 * at once, delivered on the main thread after the delay, and used to build the strategy before
 * CrashReport starts with the app's Bugly id. After startup it tags reports with device id,
 * version, channel and user id. It also registers a page-chain listener that keeps the recent
 * pages in the report's user data.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.appinit.InitializableModule;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.IConfigsHolder;
import com.milero.log.util.MemoryUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import osp.leobert.android.tracker.pager.PagerChainTracker;

public final class BuglyInitializer implements InitializableModule {

    private BuglyInitializer() {

    }

    /**
     * Returns a fresh instance on every call; the class holds no state.
     */
    public static BuglyInitializer getInstance() {
        return new BuglyInitializer();
    }


    @Override
    public void initialize(Application application) {

        // start the crash report a little later, on the main thread
        Observable<String> observable = Observable
                .just(IConfigsHolder.sConfigs.getChannel())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(@NonNull String str) {
                initCrashReport(application, str);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors in the delayed chain are only logged, so startup carries on without crash
                // reporting.
                L.e("BuglyInitializer", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
    }

    @Override
    public String moduleName() {
        return "bugly";
    }

    private void initCrashReport(final Application application, String channel) {
        final CrashReport.UserStrategy build = new CrashReport.UserStrategy(application);
        build.setAppPackageName("com.ralrarix.motorfans");
        build.setEnableANRCrashMonitor(true);

        // The strategy gets the channel only when it is non-empty, while setAppChannel after
        // initialization passes it as is.
        if (!TextUtils.isEmpty(channel)) {
            build.setAppChannel(channel);
        }

        build.setUploadProcess(true);

        String versionName = Utility.getVersionName();

        CrashReport.putUserData(application, "deviceId", MemoryUtil.getDeviceId(application));

        // The strategy is handed over here, so it must be fully configured before this call; the
        // development flag, channel, version and user id are set after it.
        CrashReport.initCrashReport(ApplicationContext.getApplicationContext(), application.getString(R.string.bugly_id), false, build);

        CrashReport.setIsDevelopmentDevice(ApplicationContext.getApplicationContext(), false);// 不标记为开发设备
        CrashReport.setAppChannel(application, channel);//设置渠道
        CrashReport.setAppVersion(application, versionName); //app版本信息

        // The user id is the string form of the numeric uid.
        CrashReport.setUserId(String.valueOf(IUserInfoHolder.userInfo.getUid()));//设置用户Id
        // Runs whenever the tracked page chain changes, rewriting the last5Pages user data so a
        // crash report shows the latest pages.
        PagerChainTracker.Companion.setOnChainChanged(() -> {
            try {
                String lastPager = PagerChainTracker.Companion.currentPagerChain(4).second;

                String reservePager = PagerChainTracker.Companion.reservePager(0);

                // Joins the two parts with a hyphen, so a chain value A and reserve page B are
                // stored as "A-B".
                String last5Pages = lastPager + "-" + reservePager;

                CrashReport.putUserData(application, "last5Pages", last5Pages);
            } catch (Exception e) {
                L.e(e);
            }

            return null;
        });
    }
}
