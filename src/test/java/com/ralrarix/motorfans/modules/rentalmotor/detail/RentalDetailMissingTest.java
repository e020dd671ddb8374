/*
 * Covers the detail page's two failure paths. Launched with no intent extras, it shows a
 * missing-parameter toast and finishes. Launched through the content router with an id the stub
 * server does not know, it stays open on the error state with its retry view shown.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A rental that can't be shown: without its id the page says so and closes; one the server
 * doesn't know leaves the page on the error state with a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RentalDetailMissingTest extends ServerScreenTest {

    @Test
    public void withoutAnIdThePageCloses() {
        // The activity is built with no intent, so there is no rental id to read.
        RentalDetailActivity activity = Robolectric.buildActivity(RentalDetailActivity.class).setup().get();
        assertTrue(ShadowToast.showedToast("缺少参数"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownRentalShowsTheError() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.toIntent(host, "9999", "rental_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        RentalDetailActivity activity = Robolectric.buildActivity(RentalDetailActivity.class, intent).setup().get();
        // The error state appears only after the failed request comes back, so the test waits for
        // the retry view to exist before checking that it is shown.
        AppLauncher.idleWhile(() -> activity.findViewById(R.id.base_state_retry) == null);
        assertTrue(activity.findViewById(R.id.base_state_retry).isShown());
        assertTrue(!activity.isFinishing());
    }
}
