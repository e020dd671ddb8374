package com.ralrarix.mtvideo.external;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns a video screen between portrait and landscape: on request (portrait(), landscape()) and,
 * while the sensor is enabled, as the device is turned. The sensor listener is stopped on pause
 * and started again on resume; disabling it can put the screen back to the orientation it had
 * when the helper was made.
 */
public class ScreenOrientationHelper {

    private final Activity activity;
    private final int originOrientation;
    private final OrientationEventListener listener;
    private boolean sensorEnabled;

    public ScreenOrientationHelper(Activity activity) {
        this.activity = activity;
        this.originOrientation = activity.getRequestedOrientation();
        this.listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                // bands with gaps between them, so a tilt near a boundary does not flicker
                if (degrees >= 350 || degrees <= 10) {
                    request(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (degrees >= 80 && degrees <= 100) {
                    request(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (degrees >= 260 && degrees <= 280) {
                    request(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
    }

    private void request(int orientation) {
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public void portrait() {
        request(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void landscape() {
        request(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void enableSensorOrientation() {
        if (!sensorEnabled) {
            sensorEnabled = true;
            if (listener.canDetectOrientation()) {
                listener.enable();
            }
        }
    }

    /** Stops following the sensor; with restore, the screen goes back to its first orientation. */
    public void disableSensorOrientation(boolean restore) {
        if (sensorEnabled) {
            sensorEnabled = false;
            listener.disable();
        }
        if (restore) {
            request(originOrientation);
        }
    }

    public void disableSensorOrientation() {
        disableSensorOrientation(true);
    }

    public void postOnResume() {
        if (sensorEnabled && listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void postOnPause() {
        if (sensorEnabled) {
            listener.disable();
        }
    }
}
