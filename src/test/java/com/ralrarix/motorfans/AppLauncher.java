package com.ralrarix.motorfans;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Starts the app's screens under Robolectric the way Android would: an activity from an intent
 * (explicit, or resolved through the manifest), then each activity and service that the shown one
 * starts, with the main looper run on and background threads (network on the server stand-in) given
 * real time. As on a phone whose user allowed the app its location, the app may read it and each
 * location provider that is on knows a fix at the place set by -Dstart.location=lat,lng (default: in
 * Beijing, where the server stand-in's data lie).
 */
public final class AppLauncher {

    /** Fake time that one step of the main looper advances. */
    private static final long STEP_MILLIS = 50;
    /** Real time each step leaves to background threads. */
    private static final long REAL_SLEEP_MILLIS = 10;

    private final Application application = RuntimeEnvironment.getApplication();
    private final List<String> shown = new ArrayList<>();
    private ActivityController<? extends Activity> current;

    public AppLauncher() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        String[] place = System.getProperty("start.location", "39.90,116.40").split(",");
        LocationManager system = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : system.getProviders(true)) {
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(place[0].trim()));
            fix.setLongitude(Double.parseDouble(place[1].trim()));
            fix.setTime(System.currentTimeMillis());
            shadowOf(system).setLastKnownLocation(provider, fix);
        }
    }

    /** The manifest's launcher activity, as the home screen would start it. */
    public Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        ResolveInfo info = found.get(0);
        return main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** An intent for the named activity (a full class name, or ".Name" under the app's package) with extras. */
    public Intent screenIntent(String screen, String extras) {
        String name = screen.startsWith(".") ? application.getPackageName() + screen : screen;
        Intent intent = new Intent().setClassName(application, name);
        if (extras != null && !extras.trim().isEmpty()) {
            Bundle bundle = new Bundle();
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    throw new IllegalArgumentException("extra without key=value: " + pair);
                }
                putExtra(bundle, pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
            intent.putExtras(bundle);
        }
        return intent;
    }

    /** "int:3", "long:3", "bool:true", "double:1.5" give typed extras; anything else is a String. */
    private static void putExtra(Bundle bundle, String key, String value) {
        if (value.startsWith("int:")) {
            bundle.putInt(key, Integer.parseInt(value.substring(4)));
        } else if (value.startsWith("long:")) {
            bundle.putLong(key, Long.parseLong(value.substring(5)));
        } else if (value.startsWith("bool:")) {
            bundle.putBoolean(key, Boolean.parseBoolean(value.substring(5)));
        } else if (value.startsWith("double:")) {
            bundle.putDouble(key, Double.parseDouble(value.substring(7)));
        } else {
            bundle.putString(key, value);
        }
    }

    /** Creates, starts, resumes and shows the intent's activity; the one shown before is paused and stopped. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + component.getClassName(), e);
        }
        ActivityController<? extends Activity> previous = current;
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        current = Robolectric.buildActivity(type, intent).setup();
        shown.add(type.getName());
        if (previous != null) {
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        return current.get();
    }

    /** Runs a service that the app started: an IntentService handles the intent, another service gets its start command. */
    @SuppressWarnings("unchecked")
    private static void run(Intent intent) {
        Class<?> type;
        try {
            type = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service class " + intent.getComponent().getClassName(), e);
        }
        if (IntentService.class.isAssignableFrom(type)) {
            Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent().destroy();
        } else {
            Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Runs the app on from the shown activity, starting each activity and service that it starts, until the shown
     * one meets the goal or the fake time runs out (or nothing is left on screen). Returns the shown
     * activity.
     */
    public Activity follow(Predicate<Activity> goal, long timeoutMillis) {
        long elapsed = 0;
        while (elapsed < timeoutMillis) {
            if (current != null && goal.test(current.get())) {
                return current.get();
            }
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null) {
                start(next);
                continue;
            }
            Intent service = shadowOf(application).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                run(service);
                continue;
            }
            if (current != null && current.get().isFinishing() && !current.get().isDestroyed()) {
                current.pause().stop().destroy();
            }
            step();
            elapsed += STEP_MILLIS;
        }
        return current == null ? null : current.get();
    }

    /** Lets the app run on for the given fake time (main looper tasks, timers and network replies). */
    public void settle(long millis) {
        for (long elapsed = 0; elapsed < millis; elapsed += STEP_MILLIS) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        try {
            Thread.sleep(REAL_SLEEP_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while the condition holds, giving background threads (network on the server
     * stand-in) real time between runs, for about five seconds at most.
     */
    public static void idleWhile(BooleanSupplier pending) throws InterruptedException {
        for (int i = 0; i < 100 && pending.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The class names of the activities shown so far, in order. */
    public List<String> shown() {
        return new ArrayList<>(shown);
    }

    public Activity current() {
        return current == null ? null : current.get();
    }

    /** Draws the activity's window into target/screenshots/<name>.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        if (width == 0 || height == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir.getAbsolutePath());
        }
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
