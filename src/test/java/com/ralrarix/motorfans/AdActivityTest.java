/*
 * Drives the launch under Robolectric with AppLauncher. startAd runs the splash's ad fetch service
 * by hand, waits for the ad list and for the ad screen's loaded ad, and the tests then tap the
 * image or the skip button and check which activity starts next. The last test builds the ad
 * screen alone, leaves it at once, and runs the looper past its delay to show that nothing starts
 * later.
 */
package com.ralrarix.motorfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralrarix.motorfans.business.ad.AdClient;
import com.ralrarix.motorfans.service.FetchAdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app's own start ad: the splash leads to it once the server has a start ad, and it shows the
 * ad the server serves for its page (-1); a tap on the ad opens the ad's link, skip opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest extends ServerScreenTest {

    /**
     * Each test gets its own launcher, since JUnit makes a new test instance for each test method.
     */
    private final AppLauncher launcher = new AppLauncher();

    /** The launcher, with the splash's ad fetch (FetchAdService) run as Android would, on to the start ad. */
    private AdActivity startAd() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        launcher.start(launcher.launcherIntent());
        // Started services are queued; any that come before the fetch service are skipped without
        // being run.
        Intent fetch = shadowOf(app).getNextStartedService();
        while (!FetchAdService.class.getName().equals(fetch.getComponent().getClassName())) {
            fetch = shadowOf(app).getNextStartedService();
        }
        // Run directly, because Robolectric only records started services and does not run them.
        Robolectric.buildIntentService(FetchAdService.class, fetch).create().handleIntent();
        // The fetch reply arrives on a background thread, so this polls until the client has
        // stored the list.
        AppLauncher.idleWhile(() -> AdClient.getInstance().getCurrentAdList("-1", null, null) == null);
        // Follows the launch for up to 5 s of fake time, until the ad screen is shown.
        AdActivity ad = (AdActivity) launcher.follow(activity -> activity instanceof AdActivity, 5_000);
        AppLauncher.idleWhile(() -> ad.adInfo == null);
        assertNotNull("the start ad was not loaded", ad.adInfo);
        // Fails unless the loaded ad is the one with id 7001.
        assertEquals("7001", ad.adInfo.id);
        return ad;
    }

    @Test
    public void tapOnTheAdOpensItsLink() throws InterruptedException {
        AdActivity ad = startAd();
        ad.findViewById(R.id.vImageView).performClick();
        // Runs the queued main-thread work so that the activity started by the click is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(ad).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.home.WebActivity", opened.getComponent().getClassName());
        assertEquals("https://www.example.com/ride-week", opened.getStringExtra("url"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreen() throws InterruptedException {
        AdActivity ad = startAd();
        // Lets 400 ms of fake time pass so the skip button can appear before its visibility is
        // checked.
        launcher.settle(400);
        View skip = ad.findViewById(R.id.vJumpLL);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MTMainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void backBeforeTheDelayDoesNotOpenTheMainScreenLater() {
        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class).setup();
        AdActivity ad = controller.get();
        ad.onBackPressed();
        controller.pause().stop().destroy();
        // Runs four seconds of fake time, past any delayed start the screen had posted; such a
        // start would show up in the assertion below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertNull(shadowOf(ad).getNextStartedActivity());
    }
}
