/*
 * Checks whether the device's location is on and opens the system's location settings screen, from
 * either an Activity or a Fragment. The check and the opener are independent, so a caller can run
 * isGpsOpen again once the settings screen returns its result.
 */
package com.ralrarix.motorfans.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** The phone's location switch. */
public final class PhoneUtil {
    private PhoneUtil() {
    }

    /** Whether location (GPS or network) is switched on. */
    public static boolean isGpsOpen(Context context) {
        // A null context counts as location off instead of throwing.
        if (context == null) return false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        // Either provider is enough: with GPS off but network location on, the result is true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system's location settings; the result comes back with the request code. */
    public static void openLocationSettingActivity(Activity activity, int requestCode) {
        if (activity == null) return;
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app handles the settings action, nothing opens and no result arrives; the
            // exception is only printed.
            e.printStackTrace();
        }
    }

    public static void openLocationSettingActivity(Fragment fragment, int requestCode) {
        if (fragment == null) return;
        try {
            // Started through the fragment, so the result reaches the fragment's own
            // onActivityResult.
            fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
