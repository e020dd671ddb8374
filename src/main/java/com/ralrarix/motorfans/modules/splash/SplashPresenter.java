package com.ralrarix.motorfans.modules.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ralrarix.motorfans.entity.AdEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.splash.api.MotorSplashApiManager;
import com.ralrarix.motorfans.modules.splash.entity.AdConfigEntity;
import com.ralrarix.motorfans.util.Check;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * Decides where the splash goes: asks the server for the start ads (waiting at most
 * CONFIG_TIMEOUT_MILLIS) and, after the mark has shown for MIN_SHOW_MILLIS, goes to the app's own
 * start ad when one is current, else to a third party's when an ad network has the splash place,
 * else to the main screen. No answer also leads to the main screen.
 */
class SplashPresenter implements Contact.Presenter {

    static final long MIN_SHOW_MILLIS = 800;
    static final long CONFIG_TIMEOUT_MILLIS = 3000;

    private final Contact.View view;
    private final boolean coldLaunch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Disposable request;
    private long startedAt;
    private boolean decided;

    SplashPresenter(Contact.View view, boolean coldLaunch) {
        this.view = view;
        this.coldLaunch = coldLaunch;
    }

    void start() {
        startedAt = SystemClock.uptimeMillis();
        request = MotorSplashApiManager.getApi().getAdConfig()
                .timeout(CONFIG_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<AdConfigEntity>() {
                    @Override
                    public void onSuccess(AdConfigEntity config) {
                        decide(config);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        decide(null);
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                });
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
        if (request != null) {
            request.dispose();
        }
    }

    private void decide(AdConfigEntity config) {
        if (decided) {
            return;
        }
        decided = true;
        final Runnable next;
        if (config != null && hasCurrentAd(config)) {
            next = view::navigate2AdPage;
        } else if (config != null && config.externalAdvers != null
                && !Check.isListNullOrEmpty(config.externalAdvers.getSplashAds())
                && view instanceof SplashActivity) {
            next = ((SplashActivity) view)::navigate2ThirdPartyAdPage;
        } else {
            next = view::navigate2MainPage;
        }
        long shown = SystemClock.uptimeMillis() - startedAt;
        handler.postDelayed(next, Math.max(0, MIN_SHOW_MILLIS - shown));
    }

    /** An own start ad whose time has not run out (0 = no end). */
    private static boolean hasCurrentAd(AdConfigEntity config) {
        if (Check.isListNullOrEmpty(config.bannerList)) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (AdEntity ad : config.bannerList) {
            if (ad != null && (ad.expirationTime == 0 || ad.expirationTime > now)) {
                return true;
            }
        }
        return false;
    }
}
