/*
 * Robolectric tests of SunInsuranceSubActivity, each one built from the intent that
 * Companion.newInstance records on a plain caller activity. They call the web view client's
 * shouldOverrideUrlLoading directly. A partner login link must open the app's fast login and,
 * after a LoginEvent on the default EventBus, load its backUrl. A tel link with no activity to
 * handle it must leave the page open. Any other link must be loaded through SunInsuranceActivity's
 * final-URL builder with the current user info.
 */
package com.ralrarix.motorfans.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The insurance sub page shows the partner's page it was opened with; when the page asks the user
 * to sign in, the app's sign-in opens and, once signed in, the page the partner named comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SunInsuranceSubActivityTest {

    @Test
    public void showsThePageAndReturnsToItAfterSigningIn() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String product = "https://h5.insure-partner.example/insurance/product/detail?id=3";
        // newInstance records the start on the caller, and the page is then built from that
        // recorded intent.
        SunInsuranceSubActivity.Companion.newInstance(caller, product);
        SunInsuranceSubActivity page = Robolectric.buildActivity(SunInsuranceSubActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(product, shadowOf(web).getLastLoadedUrl());

        String back = "https://h5.insure-partner.example/insurance/product/buy?id=3";
        // The login link's backUrl names the page to return to; the client must intercept the link
        // rather than load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://h5.insure-partner.example/insurance/other/login?backUrl=" + back));
        // Idling runs any work the interception queued on the main looper before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.account.login.FastLoginActivity", login.getComponent().getClassName());

        // Posting a successful LoginEvent on the default bus must make the page load the back URL
        // it kept from the login link.
        EventBus.getDefault().post(new LoginEvent(true));
        assertEquals(back, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPhoneLinkOnADeviceWithoutADialerLeavesThePageOpen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SunInsuranceSubActivity.Companion.newInstance(caller, "https://h5.insure-partner.example/insurance/product/detail?id=3");
        SunInsuranceSubActivity page = Robolectric.buildActivity(SunInsuranceSubActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // no app of the device opens the dialer
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; the page must survive that and stay open.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234");
        assertFalse(page.isFinishing());
    }

    @Test
    public void aLinkThePageFollowsLoadsWithTheUserInfo() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SunInsuranceSubActivity.Companion.newInstance(caller, "https://h5.insure-partner.example/insurance/product/detail?id=3");
        SunInsuranceSubActivity page = Robolectric.buildActivity(SunInsuranceSubActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        String link = "https://h5.insure-partner.example/insurance/product/buy?id=3";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        // The expected URL comes from the same Companion helpers, so this checks that followed
        // links are routed through them rather than matched to a fixed string.
        assertEquals(SunInsuranceActivity.Companion.getFinalUrl(link, SunInsuranceActivity.Companion.getUserInfo()),
                shadowOf(web).getLastLoadedUrl());
    }
}
