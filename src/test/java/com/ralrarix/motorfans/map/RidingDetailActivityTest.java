/*
 * Starts the shared stub server for the class and opens the detail screen in two ways. With a
 * local id, it reads a RideData row and LocationData points that the test saves through LitePal.
 * With a net id, it shows the ride the server returns for that id. Each case polls with waitFor
 * until a chosen text view is filled, then checks the formatted figures.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.locationservice.LocationData;
import com.ralrarix.motorfans.locationservice.RideData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The ride detail shows a ride's figures: a local ride from its RideData and points, an uploaded
 * ride from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RidingDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    /**
     * Up to 200 rounds of a real 25 ms sleep followed by a main-looper drain, about 5 s. On
     * time-out it returns without error and leaves the asserts to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsALocalRide() throws Exception {
        long start = 1765850400000L;
        RideData ride = new RideData();
        ride.startTime = start;
        ride.endTime = start + 1200_000;
        ride.continueTime = 1200_000;
        ride.pauseTime = 200;
        ride.distance = 5000;
        ride.maxSpeed = 48;
        ride.isEnd = 1;
        ride.save();
        // Three points, 0.01 degrees of latitude apart, which spans only about 2.2 km, so the 5.00
        // km checked below comes from RideData.distance, not from these points.
        for (int i = 0; i < 3; i++) {
            LocationData point = new LocationData();
            point.rideid = start;
            point.lat = 39.90 + i * 0.01;
            point.lon = 116.40;
            point.speed = 20 + i * 10;
            point.time = start + (i + 1) * 60_000;
            point.save();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidingDetailActivity.class)
                .putExtra(RidingDetailActivity.KEY_LOCAL_ID, start);
        RidingDetailActivity activity = Robolectric.buildActivity(RidingDetailActivity.class, intent).setup().get();
        TextView km = activity.findViewById(R.id.riding_share_km);
        waitFor(() -> km.getText().length() > 0);

        // A distance of 5000 shows as 5.00 km with two decimals.
        assertEquals("5.00", km.getText().toString());
        // 5 km in 1000 s of riding (1200 s less 200 paused)
        assertEquals("18.00", ((TextView) activity.findViewById(R.id.share_avd_speed)).getText().toString());
        // 00:16:40 is 1000 s: continueTime of 1,200,000 counts as 1200 s, less a pauseTime of 200
        // counted as seconds.
        assertEquals("00:16:40", ((TextView) activity.findViewById(R.id.share_time)).getText().toString());
    }

    @Test
    public void showsAnUploadedRideFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidingDetailActivity.class)
                .putExtra(RidingDetailActivity.KEY_NET_ID, 1);
        RidingDetailActivity activity = Robolectric.buildActivity(RidingDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);

        assertEquals("rider_wang", name.getText().toString());
        // Both the name and the distance come from the server's ride for id 1.
        assertEquals("1.82", ((TextView) activity.findViewById(R.id.riding_share_km)).getText().toString());
    }
}
