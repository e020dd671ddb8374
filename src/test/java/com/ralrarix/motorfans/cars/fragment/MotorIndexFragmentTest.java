/*
 * Opens the model page for goods id 101 and looks for the MotorIndexFragment among its attached
 * fragments. The lookup repeats on each polling round, because the fragment may be attached only
 * after some main-looper work. The test expects at least four rows of data in the fragment.
 */
package com.ralrarix.motorfans.cars.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The model page's overview tab: the model's styles, the recommended models, the certified owners
 * and the model zone's head, from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorIndexFragmentTest extends ServerScreenTest {

    @Test
    public void theModelPageShowsItsOverview() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotorDetailActivity2.class)
                .putExtra(MotorDetailActivity2.EXTRA_GOOD_ID, "101");
        MotorDetailActivity2 activity = Robolectric.buildActivity(MotorDetailActivity2.class, intent).setup().get();
        MotorIndexFragment page = null;
        // Runs at most 200 rounds. Each round drains the main looper and sleeps 50 ms, so the wait
        // gives up after about 10 seconds. The loop stops early once the page has at least 4 rows.
        for (int i = 0; i < 200 && (page == null || page.getDataSize() < 4); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Scans every fragment the activity's fragment manager holds. If more than one
            // MotorIndexFragment were attached, the last one found would be kept.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MotorIndexFragment) page = (MotorIndexFragment) fragment;
            }
        }
        assertNotNull(page);
        // styles, recommended models, certified owners, the zone's head (and its moments)
        assertTrue("rows: " + page.getDataSize(), page.getDataSize() >= 4);
    }
}
