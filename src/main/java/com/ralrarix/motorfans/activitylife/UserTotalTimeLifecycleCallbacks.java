/*
 * Counts resumed activities, and only when the count falls back to zero is the span since it first
 * rose from zero added to that day's total in the preferences file.
 */
package com.ralrarix.motorfans.activitylife;

import android.app.Activity;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Adds up how long the user has the app in front each day (milliseconds per day, in the app's
 * preferences "user_total_time", key yyyy-MM-dd).
 */
public class UserTotalTimeLifecycleCallbacks extends BaseActivityLifecycleCallbacks {

    private static final String PREFERENCES = "user_total_time";

    private int resumed;
    private long frontSince;

    @Override
    public void onActivityResumed(Activity activity) {
        // The post-increment compares the old count, so only the resume that lifts the count from
        // 0 to 1 starts the span.
        if (resumed++ == 0) {
            frontSince = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = Math.max(0, resumed - 1);
        // Checking frontSince > 0 means a pause with no tracked resume adds nothing.
        if (resumed == 0 && frontSince > 0) {
            long now = System.currentTimeMillis();
            // The whole span goes to the day it ends: a span from 23:50 to 00:10 adds 20 minutes
            // under the new day's key.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
            SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(PREFERENCES, 0);
            preferences.edit().putLong(day, preferences.getLong(day, 0) + (now - frontSince)).apply();
            // Clearing the start makes a second pause at count 0 add nothing.
            frontSince = 0;
        }
    }
}
