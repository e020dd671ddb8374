/*
 * Opens the system app-details page for this package, where its permissions can be granted; a null
 * context does nothing, and a device without that page only logs.
 */
package com.zenderen.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The system page where the user grants the app's permissions. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static void startPermissionActivity(Context context) {
        if (context == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // A non-activity context needs a new task to start an activity from.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
