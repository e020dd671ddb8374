/*
 * Starts FetchYouZanTokenService through its newInstance starter, finds the intent it queued, and
 * runs the service's handler on it. It then waits until IUserInfoHolder's user info holds a YouZan
 * token bean, which must carry a token marked as a guest token.
 */
package com.ralrarix.motorfans.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.mall.bean.YouZanTokenBean;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** For a guest, the service asks the server for a shop guest token and keeps it with the user's info. */
@RunWith(RobolectricTestRunner.class)
public class FetchYouZanTokenServiceTest extends ServerScreenTest {

    @Test
    public void guestGetsAShopGuestToken() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FetchYouZanTokenService.newInstance(app);
        Intent fetch = shadowOf(app).getNextStartedService();
        // Other services may have been queued first, so intents are skipped until one names this
        // service; getComponent is called on each, so a null intent from an exhausted queue ends
        // the test with an exception.
        while (!FetchYouZanTokenService.class.getName().equals(fetch.getComponent().getClassName())) {
            fetch = shadowOf(app).getNextStartedService();
        }
        // handleIntent runs the service's work on the test thread.
        Robolectric.buildIntentService(FetchYouZanTokenService.class, fetch).create().handleIntent();
        // Waits while no token bean is stored yet, so the asserts read the kept token rather than
        // null.
        AppLauncher.idleWhile(() -> IUserInfoHolder.userInfo.getYouZanTokenBean() == null);

        YouZanTokenBean token = IUserInfoHolder.userInfo.getYouZanTokenBean();
        assertNotNull("no guest token was kept", token);
        assertTrue(token.hasToken());
        assertTrue(token.isGuestToken());
    }
}
