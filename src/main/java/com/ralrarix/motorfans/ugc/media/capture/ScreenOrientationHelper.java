/*
 * Turns accelerometer and magnetic-field readings into one of four orientation codes and reports
 * changes through a Callback, which also supplies the SensorManager and the current orientation.
 * Enabling records the starting orientation and registers both sensors. After that, each sensor
 * event stores its reading and reruns the calculation. A non-null mSensors marks tracking as on
 * for every method: pause and resume only unregister and re-register while it is set, and
 * disabling clears it and can hand the remembered starting orientation back.
 */
package com.ralrarix.motorfans.ugc.media.capture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class ScreenOrientationHelper implements SensorEventListener {
    private static final String TAG = ScreenOrientationHelper.class.getSimpleName();
    private SensorManager mSensorManager;
    /**
     * Index 0 is the accelerometer and index 1 the magnetic-field sensor; null means tracking is
     * off.
     */
    private Sensor[] mSensors;
    private float[] mAccelerometerValues = new float[3];
    private float[] mMagneticFieldValues = new float[3];
    private int mOriginOrientation;
    private Callback callback;

    public ScreenOrientationHelper(Callback callback) {
        this.callback = callback;
        mSensorManager = callback.getSensorManager();
    }

    public void enableSensorOrientation() {
        // A second call while enabled does nothing, so the first remembered orientation is kept
        // and the listeners are not registered twice.
        if (mSensors == null) {
            mOriginOrientation = callback.getOrientation();
            mSensors = new Sensor[2];
            mSensors[0] = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensors[1] = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(this, mSensors[0], SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(this, mSensors[1], SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void disableSensorOrientation(boolean callCallback) {
        if (mSensors != null) {
            mSensorManager.unregisterListener(this, mSensors[0]);
            mSensorManager.unregisterListener(this, mSensors[1]);
            mSensors = null;
            // With false, the sensors stop but the callback keeps whatever orientation it was last
            // sent.
            if (callCallback) {
                callback.onSensorOrientationChanged(mOriginOrientation, 0);
            }
        }
    }

    public void disableSensorOrientation() {
        disableSensorOrientation(true);
    }

    public void postOnResume() {
        if (mSensors != null) {
            mSensorManager.registerListener(this, mSensors[0], SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(this, mSensors[1], SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void postOnPause() {
        if (mSensors != null) {
            mSensorManager.unregisterListener(this, mSensors[0]);
            mSensorManager.unregisterListener(this, mSensors[1]);
        }
    }

    private void calculateOrientation() {
        float[] values = new float[3];
        float[] r = new float[9];
        // getOrientation fills values with azimuth, pitch and roll in radians, using the rotation
        // matrix built from the latest reading of each sensor.
        SensorManager.getRotationMatrix(r, null, mAccelerometerValues, mMagneticFieldValues);
        SensorManager.getOrientation(r, values);
        if (mSensors != null) {
            // A device without a magnetic-field sensor gets null here, so the raw accelerometer
            // axes are used instead of the computed angles.
            if (mSensors[1] == null) {
                calculateByAccelerometer(mAccelerometerValues);
            } else {
                calculateByOrientation(values);
            }
        }
    }

    private void calculateByAccelerometer(float[] values) {
        int currentOrientation = callback.getOrientation();
        // These are raw axes, with y in values[1] and x in values[0]. For y = 9 the second band
        // reports code 7 unless that code is already current, while y = 3 matches no band and
        // nothing is sent.
        if (-2 < values[1] && values[1] <= 2 && values[0] < 0) {
            if (currentOrientation != 0) {
                callback.onSensorOrientationChanged(0, 1);
            }
        } else if (4 < values[1] && values[1] < 10) {
            if (currentOrientation != 7) {
                callback.onSensorOrientationChanged(7, 2);
            }
        } else if (-10 < values[1] && values[1] < -4) {
            if (currentOrientation != 1) {
                callback.onSensorOrientationChanged(1, 0);
            }
        } else if (-2 < values[1] && values[1] <= 2 && values[0] > 0) {
            if (currentOrientation != 6) {
                callback.onSensorOrientationChanged(6, 3);
            }
        }
    }

    private void calculateByOrientation(float[] values) {
        // to degree
        values[0] = (float) Math.toDegrees(values[0]);
        values[1] = (float) Math.toDegrees(values[1]);
        values[2] = (float) Math.toDegrees(values[2]);

        int currentOrientation = callback.getOrientation();
        // Pitch is in values[1] and roll in values[2], now in degrees. Pitch 5° with roll -50°
        // reports code 0, and pitch 60° reports code 9. Pitch between 10° and 40° in either
        // direction, or a small pitch with roll inside ±40°, sends nothing.
        if (-10 < values[1] && values[1] <= 10 && values[2] < -40) {
            if (currentOrientation != 0) {
                callback.onSensorOrientationChanged(0, 1);
            }
        } else if (40 < values[1] && values[1] < 90) {
            if (currentOrientation != 9) {
                callback.onSensorOrientationChanged(9, 2);
            }
        } else if (-90 < values[1] && values[1] < -40) {
            if (currentOrientation != 1) {
                callback.onSensorOrientationChanged(1, 0);
            }
        } else if (-10 < values[1] && values[1] <= 10 && values[2] > 40) {
            if (currentOrientation != 8) {
                callback.onSensorOrientationChanged(8, 3);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                mAccelerometerValues = event.values;
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagneticFieldValues = event.values;
                break;
        }
        // Runs on every event from either sensor, pairing that event's reading with the other
        // sensor's last stored reading.
        calculateOrientation();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * onSensorOrientationChanged receives the new orientation code and a second code from 0 to 3
     * that each branch pairs with it.
     */
    public interface Callback {
        SensorManager getSensorManager();

        int getOrientation();

        void onSensorOrientationChanged(int to, int sensorOrientation);
    }
}
