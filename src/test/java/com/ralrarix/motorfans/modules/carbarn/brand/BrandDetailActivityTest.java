/*
 * Opens the brand page for brand 11, named 本田, through an intent and then waits for the
 * server-backed first tab to fill. It checks that the tab shows that brand name and a model list
 * with more than one row. Waiting is a poll of up to 100 rounds: drain the main looper, look for
 * the tab fragment, then sleep 50 ms.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A brand's page shows the brand and, on its first tab, the brand's models on sale from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrandDetailActivityTest extends ServerScreenTest {

    @Test
    public void showsTheBrandAndItsModelsOnSale() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class)
                .putExtra(BrandDetailActivity.EXTRA_BRAND_ID, 11)
                .putExtra(BrandDetailActivity.EXTRA_BRAND_NAME, "本田");
        BrandDetailActivity activity = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        NewEnergyOnSaleMotorFbbFragment page = null;
        // Each round first runs queued main-thread work, so a network answer posted back can
        // update the views, and then rescans the fragments. The tab page may be attached only
        // after the activity's setup.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof OnSaleMotorFbbFragment) page = (NewEnergyOnSaleMotorFbbFragment) f;
            }
            // The count must be above 1, not above 0, because the list's footer alone is one row,
            // as the assertion below notes. One row therefore means no models have arrived yet.
            if (page != null && page.rvMotorList.getAdapter() != null
                    && page.rvMotorList.getAdapter().getItemCount() > 1
                    && page.brandNavTvName.getText().length() > 0) break;
            // After 100 rounds the loop gives up and falls through to the assertions, so a missing
            // answer fails the test instead of hanging it.
            Thread.sleep(50);
        }
        assertNotNull(page);
        assertEquals("本田", page.brandNavTvName.getText().toString());
        // Honda's models on sale in the server data, plus the list's footer.
        assertEquals(true, page.rvMotorList.getAdapter().getItemCount() > 1);
    }
}
