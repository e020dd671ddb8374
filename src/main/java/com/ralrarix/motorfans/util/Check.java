package com.ralrarix.motorfans.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import java.util.Collection;

/**
 * Small checks shared by the app: empty lists, the signed-in user, and whether GPS and location
 * permission allow recording a ride.
 */
public final class Check {

    private Check() {
    }

    public static boolean isListNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when a user is signed in. */
    public static boolean checkIsLogin() {
        return IUserInfoHolder.userInfo.hasLogin();
    }

    /** True when the given user id is the signed-in user's. */
    public static boolean isCurrentUser(long uid) {
        return checkIsLogin() && IUserInfoHolder.userInfo.getUid() == uid;
    }

    /** True for null and for text made only of spaces and line breaks. */
    public static boolean isEmptyIncludeSpaceAndChangeLine(String text) {
        return text == null || text.replace(" ", "").replace("\n", "").replace("\r", "").isEmpty();
    }

    /**
     * Calls onSuccess when GPS is on and the app may read the location (also in the background
     * from Android 10 on). Otherwise it shows the message with a way to the location settings and
     * calls onFailure.
     */
    public static void checkGpsAndBackgroundLocation(Context context, String message, IGpsLocationCheckResult result) {
        android.location.LocationManager locationManager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOn = locationManager != null
                && locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permitted &= context.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        if (gpsOn && permitted) {
            result.onSuccess();
            return;
        }
        final String action = gpsOn ? Settings.ACTION_APPLICATION_DETAILS_SETTINGS : Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(action);
                    if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(action)) {
                        intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
                    }
                    context.startActivity(intent);
                })
                .show();
        result.onFailure();
    }

    /** The answer of {@link #checkGpsAndBackgroundLocation}. */
    public interface IGpsLocationCheckResult {
        void onSuccess();

        void onFailure();
    }
}
