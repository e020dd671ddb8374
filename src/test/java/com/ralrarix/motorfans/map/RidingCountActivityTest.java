/*
 * Builds the count screen and moves the paused main-looper clock by the activity's own
 * STEP_MILLIS, so the test follows whatever step length the screen uses. After one step the text
 * reads 2 and nothing has been started. Two more steps bring the count past 1, after which the
 * riding screen is started and the count screen finishes.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The count before a ride shows 3, 2, 1 and then opens the riding screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RidingCountActivityTest {

    @Test
    public void countsDownThenOpensRiding() {
        RidingCountActivity activity = Robolectric.buildActivity(RidingCountActivity.class).setup().get();
        assertEquals("3", activity.mTextCount.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RidingCountActivity.STEP_MILLIS));
        assertEquals("2", activity.mTextCount.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The extra 50 ms beyond two steps makes sure a post due exactly at the last step boundary
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * RidingCountActivity.STEP_MILLIS + 50));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RidingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
