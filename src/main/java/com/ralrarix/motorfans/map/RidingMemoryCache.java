package com.ralrarix.motorfans.map;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the ride being recorded, kept in memory for the screens that show it (the riding
 * screen, the publish screen, the nearby page): whether a ride is running and whether it is paused,
 * and the listeners that get its updates.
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
}
