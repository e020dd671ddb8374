/*
 * Reports whether the app may post notifications and opens the matching system settings page. On
 * Android 8.0 (API 26) and later it picks the per-app or per-channel notification page, and before
 * that the app-details page. Both openers go through start, which lets them launch from a
 * non-activity context and only logs when the settings page is missing.
 */
package com.zenderen.android.util;

import android.app.NotificationChannel;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;

/** The app's notification channels and the system pages that switch notifications on. */
public final class NotificationUtil {
    /** The channel of the riding (track recording) notification: id and name. */
    public static final Pair<String, String> CHANNEL_RIDING = Pair.create("motorfans_riding", "骑行记录");

    private NotificationUtil() {
    }

    public static boolean areNotificationsEnabled(Context context) {
        // A null context reads as disabled rather than throwing.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user switches the app's notifications on. */
    public static void startNotificationSwitchActivity(Context context) {
        if (context == null) return;
        Intent intent;
        // The app notification settings action exists only from API 26; older systems fall back to
        // the app's details page, named by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        start(context, intent);
    }

    /** Opens the system page of one notification channel. */
    public static void startNotificationChannel(Context context, NotificationChannel channel) {
        if (context == null || channel == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            start(context, new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId()));
        } else {
            // Below API 26 there are no channels, so the whole-app page is shown instead.
            startNotificationSwitchActivity(context);
        }
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
