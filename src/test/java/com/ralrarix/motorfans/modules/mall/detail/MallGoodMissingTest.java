/*
 * Robolectric tests for goods that cannot be shown. One test calls the detail page's launcher with
 * a blank id and checks that no activity is started and a toast is shown instead. The other two
 * start the normal and JD detail pages directly for id 9999 and let the main thread run until the
 * error state's retry view exists. The JD test then clicks retry and waits for a second toast, and
 * checks that the retry view is still shown afterwards.
 */
package com.ralrarix.motorfans.modules.mall.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.mall.detail.jd.MallJDGoodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A good that can't be shown: a blank id opens no page, and a good the server doesn't know
 * leaves its page on the error state, whose retry asks again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallGoodMissingTest extends ServerScreenTest {

    @Test
    public void aBlankIdOpensNoPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The id is a single space, so the launcher must treat whitespace-only ids as blank, not
        // only empty ones. The host shadow then records no started activity.
        MallGoodDetailActivity.Companion.newInstance(host, " ");
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("商品ID不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownGoodShowsTheError() throws InterruptedException {
        // The intent is built by class name rather than through the launcher, so the unknown id
        // 9999 reaches the page itself.
        Intent intent = new Intent().setClassName("com.ralrarix.motorfans", MallGoodDetailActivity.class.getName())
                .putExtra("id", "9999");
        MallGoodDetailActivity activity = Robolectric.buildActivity(MallGoodDetailActivity.class, intent).setup().get();
        // The answer arrives asynchronously, so the main thread runs until a view with id
        // base_state_retry has been added to the page.
        AppLauncher.idleWhile(() -> activity.findViewById(R.id.base_state_retry) == null);
        View retry = activity.findViewById(R.id.base_state_retry);
        // The null check is folded into the assertion, so a missing view fails the test instead of
        // throwing.
        assertTrue(retry != null && retry.isShown());
    }

    @Test
    public void anUnknownJdGoodShowsTheErrorAndRetries() throws InterruptedException {
        Intent intent = new Intent().setClassName("com.ralrarix.motorfans", MallJDGoodDetailActivity.class.getName())
                .putExtra("id", "9999");
        MallJDGoodDetailActivity activity = Robolectric.buildActivity(MallJDGoodDetailActivity.class, intent).setup().get();
        AppLauncher.idleWhile(() -> activity.findViewById(R.id.base_state_retry) == null);
        View retry = activity.findViewById(R.id.base_state_retry);
        assertTrue(retry.isShown());
        // The failed first load has produced exactly one toast. The retry below must raise the
        // count to two.
        assertEquals(1, ShadowToast.shownToastCount());

        retry.performClick();
        // A second toast shows that the retry sent the request again. The error state stays on
        // screen because the good is still unknown.
        AppLauncher.idleWhile(() -> ShadowToast.shownToastCount() < 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(activity.findViewById(R.id.base_state_retry).isShown());
    }
}
