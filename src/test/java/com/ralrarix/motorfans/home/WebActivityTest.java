/*
 * Drives the start helper from a plain host activity, takes the intent it records as started, and
 * builds the web screen from that same intent. The title and address checks therefore go through
 * the real extras rather than a hand-made intent. The second case only checks whether anything was
 * started.
 */
package com.ralrarix.motorfans.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page screen as the app opens it (WebActivityStarter.startNormal): it loads the address and
 * keeps the opener's title; without an address nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensTheAddressUnderTheGivenTitle() {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivityStarter.startNormal(opener, "https://wap.app.example/activity/1", "周末试驾会");

        // getNextStartedActivity removes the recorded intent, so it is read once here and reused
        // below to build the page.
        Intent started = shadowOf(opener).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.web_title);
        assertEquals("周末试驾会", title.getText().toString());
        WebView webView = page.findViewById(R.id.web_view);
        // The shadow WebView records loads instead of fetching them, so this compares the address
        // passed to loadUrl, not any page content.
        assertEquals("https://wap.app.example/activity/1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void noAddressOpensNothing() {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // The case covered is an empty string; null is not exercised.
        WebActivityStarter.startNormal(opener, "", "title");
        assertNull(shadowOf(opener).getNextStartedActivity());
    }
}
