/*
 * Registers one lifecycle callback on the Application. Each time an activity from the app's own
 * package starts, the callback sets or clears the light-status-bar flag on that window's decor
 * view, based on the day/night setting. Only onActivityStarted has a body; the other callbacks are
 * empty. Because the flag is applied again at every start, a screen that comes back to the front
 * picks up any day/night switch made while it was hidden.
 */
package com.ralrarix.motorfans.appinit.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.ralrarix.motorfans.appinit.InitializableModule;
import com.ralrarix.motorfans.spdao.DayNightDao;

/**
 * The app's screens have light bars in the day look: their status bar gets dark icons (and light
 * ones again at night).
 */
public final class StatusBarDarkActivitesInitializer implements InitializableModule {

    private StatusBarDarkActivitesInitializer() {
    }

    public static StatusBarDarkActivitesInitializer getInstance() {
        return new StatusBarDarkActivitesInitializer();
    }

    @Override
    public void initialize(Application application) {
        // The package name is read once and captured for the callback. Activities whose class
        // names lie outside this prefix, such as those from libraries, keep whatever status bar
        // they set themselves.
        final String appPackage = application.getPackageName();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (!activity.getClass().getName().startsWith(appPackage)) {
                    return;
                }
                View decor = activity.getWindow().getDecorView();
                // The current flags are changed rather than replaced, so other system UI flags the
                // screen set, such as fullscreen, stay as they were.
                int flags = decor.getSystemUiVisibility();
                // At night the flag is cleared, which gives light icons. By day it is set, which
                // gives dark icons; this flag takes effect from Android 6.0 (API 23).
                if (DayNightDao.isNight()) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(flags);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public String moduleName() {
        return "status-bar";
    }
}
