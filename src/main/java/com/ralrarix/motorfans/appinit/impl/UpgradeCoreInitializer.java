package com.ralrarix.motorfans.appinit.impl;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralrarix.motorfans.appinit.InitializableModule;

/**
 * Tells a first start after installing or upgrading the app from any other start, by the version
 * that last ran (kept in the app's preferences).
 */
public final class UpgradeCoreInitializer implements InitializableModule {

    private static final String PREFERENCES = "app_upgrade";
    private static final String KEY_LAST_VERSION = "last_version_code";

    private static boolean firstLaunchAfterInstall;
    private static boolean firstLaunchAfterUpgrade;

    private UpgradeCoreInitializer() {
    }

    public static UpgradeCoreInitializer getInstance() {
        return new UpgradeCoreInitializer();
    }

    /** This run is the first after the app was installed. */
    public static boolean isFirstLaunchAfterInstall() {
        return firstLaunchAfterInstall;
    }

    /** This run is the first after the app was upgraded from an older version. */
    public static boolean isFirstLaunchAfterUpgrade() {
        return firstLaunchAfterUpgrade;
    }

    @Override
    public void initialize(Application application) {
        long current;
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            current = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES, 0);
        long last = preferences.getLong(KEY_LAST_VERSION, -1);
        firstLaunchAfterInstall = last < 0;
        firstLaunchAfterUpgrade = last >= 0 && last < current;
        if (last != current) {
            preferences.edit().putLong(KEY_LAST_VERSION, current).apply();
        }
    }

    @Override
    public String moduleName() {
        return "upgrade-core";
    }
}
