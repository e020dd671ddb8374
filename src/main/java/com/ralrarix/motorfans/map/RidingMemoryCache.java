package com.ralrarix.motorfans.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.ralrarix.motorfans.locationservice.LocationData;
import com.ralrarix.motorfans.locationservice.RideData;
import com.zenderen.android.util.ApplicationContext;

import org.litepal.LitePal;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The state of the ride being recorded, kept in memory for the screens that show it (the riding
 * screen, the publish screen, the nearby page): whether a ride is running and whether it is paused,
 * and the listeners that get its updates. It also records the ride: bindRiding() starts one (a
 * {@link RideData} row keyed by the start time), each GPS fix while not paused becomes a
 * {@link LocationData} row and an update to the listeners (average and top speed, the new points,
 * the distance in metres, the GPS state 1 good / 0 weak / -1 none), a clock ticks every second
 * (setTime, paused time left out), and pause/continue/end/abandon close or drop it.
 */
public final class RidingMemoryCache {

    /** Updates of the ride being recorded. */
    public interface RidingStateListener {
        void onRidingGet(String avgSpeed, String maxSpeed, ArrayList<AMapLocation> pointList,
                         float totalDistance, String address, int gps);

        void setTime(String time);

        void onRidingStop(long startTime);

        void onRidingKill();

        void onRidingGo();

        void onRidingPause();
    }

    private static final RidingMemoryCache INSTANCE = new RidingMemoryCache();

    private final List<RidingStateListener> listeners = new ArrayList<>();
    private volatile boolean riding;
    private volatile boolean pause;

    private RidingMemoryCache() {
    }

    public static RidingMemoryCache getInstance() {
        return INSTANCE;
    }

    /** True while a ride is being recorded (paused or not). */
    public boolean isRiding() {
        return riding;
    }

    /** True while the ride being recorded is paused. */
    public boolean isPause() {
        return riding && pause;
    }

    /** Adds a listener of the ride's updates (once). */
    public synchronized void setListener(RidingStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(RidingStateListener listener) {
        listeners.remove(listener);
    }

    /** Every listener, on the main thread. */
    private interface Notice {
        void send(RidingStateListener listener);
    }

    private static final long TICK_MS = 1000L;
    /** Fixes less accurate than this (metres) count as a weak signal. */
    private static final float WEAK_ACCURACY = 30f;
    /** Without a fix for this long (ms) the signal counts as lost. */
    private static final long NO_SIGNAL_MS = 10000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DecimalFormat speedFormat = new DecimalFormat("0.0");
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            correctTime();
            if (riding) {
                mainHandler.postDelayed(this, TICK_MS);
            }
        }
    };
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            notifyRide(new ArrayList<>(), -1);
        }
    };

    private RideData rideData;
    private long startTime;
    /** When the current pause began (elapsed-realtime ms), 0 when not paused. */
    private long pauseStartedAt;
    /** The paused time of this ride so far (ms). */
    private long pausedMs;
    /** The ride's start in elapsed-realtime ms (the clock the timer counts on). */
    private long startElapsed;
    private Location lastFix;
    private long lastFixAt;
    private double distance;
    private double maxSpeed;
    private String address = "";

    /** The start time (ms) of the ride being recorded, 0 when none. */
    public long getCurrentRidingStartTime() {
        return riding ? startTime : 0;
    }

    /**
     * Starts recording a ride (nothing happens while one is running): saves its RideData row,
     * listens to the GPS and starts the clock.
     */
    public synchronized void bindRiding() {
        if (riding) return;
        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        pausedMs = 0;
        pauseStartedAt = 0;
        lastFix = null;
        lastFixAt = 0;
        distance = 0;
        maxSpeed = 0;
        rideData = new RideData();
        rideData.startTime = startTime;
        rideData.isEnd = 0;
        rideData.uid = com.ralrarix.motorfans.modules.account.IUserInfoHolder.userInfo.getUid();
        rideData.save();
        riding = true;
        pause = false;
        requestLocations();
        mainHandler.removeCallbacks(ticker);
        mainHandler.post(ticker);
    }

    /** Pauses the ride: fixes are not recorded and the clock stops until continueRiding(). */
    public synchronized void pauseRiding() {
        if (!riding || pause) return;
        pause = true;
        pauseStartedAt = SystemClock.elapsedRealtime();
        tellListeners(RidingStateListener::onRidingPause);
    }

    /** Goes on with a paused ride. */
    public synchronized void continueRiding() {
        if (!riding || !pause) return;
        pausedMs += SystemClock.elapsedRealtime() - pauseStartedAt;
        pauseStartedAt = 0;
        pause = false;
        lastFix = null;
        tellListeners(RidingStateListener::onRidingGo);
    }

    /** Ends the ride and keeps it: its RideData gets the totals and isEnd = 1. */
    public synchronized void endRiding() {
        if (!riding) return;
        if (pause) {
            pausedMs += SystemClock.elapsedRealtime() - pauseStartedAt;
        }
        stopRecording();
        RideData data = rideData;
        data.endTime = System.currentTimeMillis();
        data.continueTime = data.endTime - data.startTime;
        data.pauseTime = pausedMs / 1000;
        data.distance = distance;
        data.maxSpeed = maxSpeed;
        long movingSec = data.continueTime / 1000 - data.pauseTime;
        data.averageSpeed = movingSec > 0 ? distance * 3.6 / movingSec : 0;
        data.isEnd = 1;
        data.update(data.getLitePalId());
        final long endedStart = startTime;
        tellListeners(listener -> listener.onRidingStop(endedStart));
    }

    /** Drops the ride: its RideData and points are deleted. */
    public synchronized void abandonRiding() {
        if (!riding) return;
        stopRecording();
        LitePal.deleteAll(LocationData.class, "rideid = ?", String.valueOf(startTime));
        LitePal.deleteAll(RideData.class, "starttime = ?", String.valueOf(startTime));
        tellListeners(RidingStateListener::onRidingKill);
    }

    /** Sends the ride's moving time now ("HH:mm:ss"), e.g. when a screen comes back. */
    public void correctTime() {
        if (!riding) return;
        long now = SystemClock.elapsedRealtime();
        long paused = pausedMs + (pause ? now - pauseStartedAt : 0);
        final String text = formatTime(Math.max(0, now - startElapsed - paused) / 1000);
        tellListeners(listener -> listener.setTime(text));
    }

    static String formatTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private void stopRecording() {
        riding = false;
        pause = false;
        mainHandler.removeCallbacks(ticker);
        LocationManager system = systemLocationManager();
        if (system != null) {
            system.removeUpdates(locationListener);
        }
    }

    private static LocationManager systemLocationManager() {
        Context context = ApplicationContext.getApplicationContext();
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    private void requestLocations() {
        Context context = ApplicationContext.getApplicationContext();
        LocationManager system = systemLocationManager();
        if (system == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (system.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            system.requestLocationUpdates(LocationManager.GPS_PROVIDER, TICK_MS, 0f, locationListener,
                    Looper.getMainLooper());
        }
    }

    /** One GPS fix: recorded (unless paused), added to the distance and sent to the listeners. */
    synchronized void onFix(Location location) {
        if (!riding || pause || location == null) return;
        AMapLocation point = new AMapLocation(location.getProvider());
        point.set(location);
        if (lastFix != null) {
            distance += lastFix.distanceTo(location);
        }
        lastFix = location;
        lastFixAt = SystemClock.elapsedRealtime();
        double speedKmh = location.getSpeed() * 3.6;
        if (speedKmh > maxSpeed) {
            maxSpeed = speedKmh;
        }
        if (location.getAltitude() > rideData.maxHeight) {
            rideData.maxHeight = location.getAltitude();
        }
        LocationData row = new LocationData();
        row.rideid = startTime;
        row.lat = location.getLatitude();
        row.lon = location.getLongitude();
        row.speed = speedKmh;
        row.time = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        row.height = location.getAltitude();
        row.save();
        if (point.getCity() != null && !point.getCity().isEmpty()) {
            address = point.getCity();
        }
        ArrayList<AMapLocation> batch = new ArrayList<>();
        batch.add(point);
        int gps = location.hasAccuracy() && location.getAccuracy() > WEAK_ACCURACY ? 0 : 1;
        notifyRide(batch, gps);
    }

    private void notifyRide(ArrayList<AMapLocation> batch, int gps) {
        long now = SystemClock.elapsedRealtime();
        long movingSec = (now - startElapsed - pausedMs) / 1000;
        final String avg = movingSec > 0 ? speedFormat.format(distance * 3.6 / movingSec) : "0.0";
        final String max = speedFormat.format(maxSpeed);
        final float total = (float) distance;
        final String where = address;
        final int state = lastFixAt == 0 || now - lastFixAt > NO_SIGNAL_MS ? -1 : gps;
        tellListeners(listener -> listener.onRidingGet(avg, max, batch, total, where, state));
    }

    private void tellListeners(final Notice notice) {
        final List<RidingStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        Runnable send = () -> {
            for (RidingStateListener listener : copy) {
                notice.send(listener);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            mainHandler.post(send);
        }
    }
}
