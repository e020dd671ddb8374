/*
 * Grants location and enables GPS before building the riding screen, whose setup starts a ride in
 * the RidingMemoryCache singleton. The ride's start time is kept as its key. Two simulated fixes,
 * with the main clock advanced between them, move the distance counter. Pause, continue and end
 * are then clicked in that order, with the cache flags checked along the way. Ending must start
 * the detail screen with the start time as its local id, finish the riding screen, and leave one
 * ended RideData row and two LocationData points in LitePal, both keyed by that start time.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.locationservice.LocationData;
import com.ralrarix.motorfans.locationservice.RideData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * Riding: opening the riding screen starts a ride, GPS fixes add up its distance, pause and
 * continue switch the controls, and ending it keeps the ride (RideData with its points) and opens
 * its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RidingActivityTest {

    /**
     * Builds a GPS fix with 5 m accuracy and both wall-clock and elapsed-realtime stamps; speed is
     * in metres per second, so 10f is 36 km/h.
     */
    private static Location fix(double lat, double lon, float speedMs) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(speedMs);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void startsARideAndEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager system = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ActivityController<RidingActivity> controller = Robolectric.buildActivity(RidingActivity.class).setup();
        RidingActivity activity = controller.get();
        RidingMemoryCache cache = RidingMemoryCache.getInstance();
        assertTrue(cache.isRiding());
        // The start time serves as the ride's id: the detail intent, RideData.starttime and
        // LocationData.rideid are all matched against it below.
        long startTime = cache.getCurrentRidingStartTime();

        // two fixes about 333 m apart (0.003 degrees of latitude)
        // (the GPS is asked for a fix a second: the clock moves on between them)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(system).simulateLocation(fix(39.900, 116.400, 10f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(system).simulateLocation(fix(39.903, 116.400, 12f));
        shadowOf(Looper.getMainLooper()).idle();
        TextView km = activity.findViewById(R.id.tv_count_km);
        TextView hundredths = activity.findViewById(R.id.tv_count0);
        assertEquals("0", km.getText().toString());
        // About 333 m is 0.33 km: the km view shows the whole kilometres (0) and this view the
        // hundredths. The check is at least 33, because the distance comes from the screen's own
        // calculation.
        assertTrue(Integer.parseInt(hundredths.getText().toString()) >= 33);
        assertNull("the signal state is the icon's background: no image covers it",
                ((ImageView) activity.findViewById(R.id.img_gps)).getDrawable());
        int[] at = new int[2];
        android.view.View locate = activity.findViewById(R.id.map_location);
        locate.getLocationInWindow(at);
        // Compares the button's right edge in window coordinates with the root view's width.
        assertTrue("the map's locate button lies on the screen", at[0] + locate.getWidth() <= locate.getRootView().getWidth());

        activity.findViewById(R.id.map_pause).performClick();
        assertTrue(cache.isPause());
        assertEquals("暂停中", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        activity.findViewById(R.id.map_continue1).performClick();
        assertFalse(cache.isPause());

        activity.findViewById(R.id.map_end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cache.isRiding());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RidingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(startTime, next.getLongExtra(RidingDetailActivity.KEY_LOCAL_ID, 0));
        assertTrue(activity.isFinishing());

        List<RideData> rides = LitePal.where("starttime = ?", String.valueOf(startTime)).find(RideData.class);
        assertEquals(1, rides.size());
        assertEquals(1, rides.get(0).isEnd);
        // The check is over 300 m rather than an exact figure, which leaves room for how the
        // screen measures between the two points.
        assertTrue(rides.get(0).distance > 300);
        assertEquals(2, LitePal.where("rideid = ?", String.valueOf(startTime)).find(LocationData.class).size());
    }
}
