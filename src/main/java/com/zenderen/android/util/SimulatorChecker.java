/*
 * Gathers emulator signs into one JSONObject: Build fields matched against known emulator strings,
 * the presence of qemu-specific files, and whether a light sensor exists. isSimulator combines
 * only the build and file signs; noLightSensor is reported but does not affect it. A JSONException
 * leaves whatever keys were already put.
 */
package com.zenderen.android.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** Collects the signs that the app runs in an emulator, for the server's risk check. */
public class SimulatorChecker {
    private final Context context;

    public SimulatorChecker(Context context) {
        this.context = context;
    }

    /** The signs found, as JSON: build fingerprints, emulator files, missing sensors, and the verdict. */
    public JSONObject getCheckerJson() {
        JSONObject json = new JSONObject();
        try {
            // Any one match sets the sign, e.g. a hardware name containing goldfish or ranchu.
            boolean buildSign = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("unknown")
                    || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                    || Build.MANUFACTURER.contains("Genymotion") || Build.PRODUCT.contains("sdk")
                    || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
            boolean fileSign = new File("/dev/qemu_pipe").exists() || new File("/system/lib/libc_malloc_debug_qemu.so").exists();
            // Starts true, so a null context or a missing SensorManager reports the sensor as
            // absent.
            boolean noLightSensor = true;
            SensorManager sm = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sm != null) noLightSensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
            json.put("fingerprint", Build.FINGERPRINT);
            json.put("model", Build.MODEL);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("hardware", Build.HARDWARE);
            json.put("buildSign", buildSign);
            json.put("fileSign", fileSign);
            json.put("noLightSensor", noLightSensor);
            json.put("isSimulator", buildSign || fileSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
