/*
 * Starts a ride on the riding page with location permission and GPS enabled through Robolectric
 * shadows, then presses the end button twice: the helper checks that each press brings up the
 * confirm dialog, and the test takes first its positive button and then its negative one. State is
 * read from the RidingMemoryCache singleton and from the LitePal database, keyed by the start time
 * read right after the page is set up.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.locationservice.RideData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ending a ride shorter than 200 m: the page asks first; riding on keeps the ride going, giving
 * up drops it (no ride kept) and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RidingTooShortTest {

    /**
     * Presses end, drains the main looper so the dialog is shown, and checks its text before
     * returning it; both presses go through here so each one is checked.
     */
    private static Dialog endRide(RidingActivity activity) {
        activity.findViewById(R.id.map_end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("本次骑行距离太短，无法保存，继续骑吗？",
                ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
        return dialog;
    }

    @Test
    public void asksBeforeEndingATooShortRide() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider let the riding page start a ride during setup,
        // which is why the cache's start time is read only after it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager system = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RidingActivity activity = Robolectric.buildActivity(RidingActivity.class).setup().get();
        RidingMemoryCache cache = RidingMemoryCache.getInstance();
        long startTime = cache.getCurrentRidingStartTime();

        // The positive button keeps riding: the cache still reports a ride and the page stays
        // open.
        endRide(activity).findViewById(R.id.common_dialog_positive).performClick();
        assertTrue(cache.isRiding());
        assertFalse(activity.isFinishing());

        endRide(activity).findViewById(R.id.common_dialog_negative).performClick();
        // Idle again so the work the negative button posted runs before the cache, the page and
        // the database are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cache.isRiding());
        assertTrue(activity.isFinishing());
        // No ride row with this start time exists and no other page was started.
        assertEquals(0, LitePal.where("starttime = ?", String.valueOf(startTime)).find(RideData.class).size());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
