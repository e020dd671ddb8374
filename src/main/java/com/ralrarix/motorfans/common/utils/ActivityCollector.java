package com.ralrarix.motorfans.common.utils;

import android.app.Activity;

import androidx.annotation.Nullable;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Knows the app's open activities: BaseActivity adds each page when it is created and removes it
 * when destroyed.
 */
public final class ActivityCollector {
    /** Whether the login page is in front. */
    public static volatile boolean isLoginFrontend;

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && getIndex(activity) < 0) activities.add(new WeakReference<>(activity));
    }

    public static synchronized void removeActivity(Activity activity) {
        int i = getIndex(activity);
        if (i >= 0) activities.remove(i);
    }

    private static int getIndex(Activity activity) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).get() == activity) return i;
        }
        return -1;
    }

    /** Whether an open activity of the class exists. */
    public static synchronized boolean isActivityExist(Class<? extends Activity> clazz) {
        return getActivity(clazz) != null;
    }

    /** The latest open activity of the class, or null. */
    @Nullable
    public static synchronized <T extends Activity> T getActivity(Class<T> clazz) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && a.getClass() == clazz && !a.isFinishing()) return clazz.cast(a);
        }
        return null;
    }
}
