package com.ralrarix.motorfans.map.riding.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.ralrarix.motorfans.map.RidingActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.map.RidingMemoryCache;

/**
 * Starts (or goes back to) a ride: a running ride reopens the riding screen; a new one needs the
 * phone's positioning on, else the location settings open once (through the launcher of
 * RidingSettingResultContract, whose answer should call start again); when it is still off after
 * that, the start is given up.
 */
public class RidingStarter {

    @SuppressWarnings("rawtypes")
    private final ActivityResultLauncher launcher;
    private final RidingStarterCallback callback;
    private boolean askedSettings;

    @SuppressWarnings("rawtypes")
    public RidingStarter(ActivityResultLauncher launcher, RidingStarterCallback callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void start(Activity activity) {
        if (RidingMemoryCache.getInstance().isRiding()) {
            callback.onContinueRiding();
            openRidingScreen(activity);
            return;
        }
        if (!locationOn(activity)) {
            if (!askedSettings && launcher != null) {
                askedSettings = true;
                Toast.makeText(activity, R.string.riding_open_location, Toast.LENGTH_SHORT).show();
                launcher.launch(null);
            } else {
                askedSettings = false;
                callback.interrupt();
            }
            return;
        }
        askedSettings = false;
        callback.newRiding();
        openRidingScreen(activity);
    }

    private void openRidingScreen(Activity activity) {
        activity.startActivity(new Intent(activity, RidingActivity.class));
        callback.end();
    }

    private static boolean locationOn(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
