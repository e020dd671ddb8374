/*
 * Builds the wake-up activity from a given intent through the wake helper, which checks that it
 * finishes at once and returns the intent it started. One test passes a push JSON under extraMap
 * and expects the push screen with that JSON; the other passes nothing and expects the splash
 * screen.
 */
package com.ralrarix.motorfans.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push channel wakes the app with the push's data: the push screen opens it; without data the app starts. */
@RunWith(RobolectricTestRunner.class)
public class PushAwakeActivityTest extends ServerScreenTest {

    /**
     * The activity does all its work during setup, so by the time setup returns it must be
     * finishing and its next started intent is ready.
     */
    private static Intent wake(Intent intent) {
        PushAwakeActivity awake = Robolectric.buildActivity(PushAwakeActivity.class, intent).setup().get();
        assertTrue(awake.isFinishing());
        return shadowOf(awake).getNextStartedActivity();
    }

    @Test
    public void pushDataGoesToThePushScreen() {
        String push = "{\"relationType\":\"user_detail\",\"id\":\"1002\"}";
        Intent opened = wake(new Intent().putExtra("extraMap", push));
        assertEquals(MotorPushActivity.class.getName(), opened.getComponent().getClassName());
        // The string is forwarded unchanged under the push screen's own key.
        assertEquals(push, opened.getStringExtra(MotorPushActivity.INTENT_MAP_NAME));
    }

    @Test
    public void noPushDataStartsTheApp() {
        Intent opened = wake(new Intent());
        assertEquals("com.ralrarix.motorfans.modules.splash.SplashActivity", opened.getComponent().getClassName());
    }
}
