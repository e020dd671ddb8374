package com.ralrarix.motorfans.activitylife;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Activity lifecycle callbacks that do nothing unless overridden. */
public abstract class BaseActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /** The start's screens (splash, start ads, guide): the app is not shown to the user yet. */
    private static final Set<String> START_SCREENS = new HashSet<>(Arrays.asList(
            "com.ralrarix.motorfans.modules.splash.SplashActivity",
            "com.ralrarix.motorfans.modules.splash.ThirdPartyAdActivity",
            "com.ralrarix.motorfans.AdActivity",
            "com.ralrarix.motorfans.IndexActivity"));

    /**
     * True for the start's screens: what waits for the user (a shared link on the clipboard, a push
     * shown in the app) is handled on the first screen after them.
     */
    protected boolean isIgnored(Activity activity) {
        return activity == null || START_SCREENS.contains(activity.getClass().getName());
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
