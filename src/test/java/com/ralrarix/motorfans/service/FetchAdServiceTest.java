/*
 * Runs FetchAdService's handler for its fetch action directly, then polls LitePal until AdEntity
 * rows appear. It checks that exactly one ad was stored, with the expected content, and that
 * AdClient returns two ads for position "126". ApplicationContext and LitePal are set up by hand
 * since the runner uses a plain Application, and the shared StubServer supplies the ads.
 */
package com.ralrarix.motorfans.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.business.ad.AdClient;
import com.ralrarix.motorfans.entity.AdEntity;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** The splash's ad fetch stores the server's own start ads for the ad screens and the pages' ad slots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchAdServiceTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void storesTheStartAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        LitePal.initialize(app);
        // The action string has to match the one the service handles; the intent is built here by
        // hand, not through a starter method.
        Intent intent = new Intent(app, FetchAdService.class).setAction("com.ralrarix.motorfans.service.action.fetchAd");
        FetchAdService service = Robolectric.buildIntentService(FetchAdService.class, intent).create().get();
        service.onHandleIntent(intent);

        List<AdEntity> ads = LitePal.findAll(AdEntity.class);
        // Up to 100 rounds of a 50 ms sleep, a drained main looper and a fresh query, so the test
        // waits about five seconds at most before asserting.
        for (int i = 0; i < 100 && ads.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ads = LitePal.findAll(AdEntity.class);
        }
        assertEquals(1, ads.size());
        assertEquals("骑行周活动", ads.get(0).content);
        // AdClient is asked for position "126" with the other two arguments null; two ads are
        // expected there, a different count from the single stored AdEntity.
        assertEquals(2, AdClient.getInstance().getCurrentAdList("126", null, null).size());
    }
}
