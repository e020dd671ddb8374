package com.ralrarix.motorfans.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A third party's start ad, opened by the splash: the ad network has no ad, so a cold launch goes
 * on to the main screen, and a warm start (back from the background) goes back to the screen it covered.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyAdActivityTest extends ServerScreenTest {

    private static ThirdPartyAdActivity openFromSplash(boolean coldLaunch) {
        MyApplication.backGroundTime = 0; // a new process: the app has not been in the background yet
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent().putExtra("cold_launch", coldLaunch)).setup().get();
        splash.navigate2ThirdPartyAdPage();
        assertTrue(splash.isFinishing());
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(ThirdPartyAdActivity.class.getName(), ad.getComponent().getClassName());
        ThirdPartyAdActivity activity = Robolectric.buildActivity(ThirdPartyAdActivity.class, ad).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void noAdOnAColdLaunchGoesOnToTheMainScreen() {
        ThirdPartyAdActivity ad = openFromSplash(true);
        assertEquals(MTMainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void noAdOnAWarmStartGoesBack() {
        ThirdPartyAdActivity ad = openFromSplash(false);
        assertNull(shadowOf(ad).getNextStartedActivity());
        assertTrue(ad.isFinishing());
    }
}
