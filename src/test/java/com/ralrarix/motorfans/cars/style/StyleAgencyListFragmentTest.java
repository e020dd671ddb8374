/*
 * dealersOfStyle waits for the style page's pager and takes its first page as a
 * StyleAgencyListFragment. It then lays that page's list out until the Beijing Honda dealer's row
 * appears, and returns the list. AgencyWeChatDialogTest also uses this helper. The test clicks
 * that dealer and expects AgencyDetailActivity to start with shop id "501".
 */
package com.ralrarix.motorfans.cars.style;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.agency.detail.AgencyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A style page's dealer tab (StyleAgencyListFragment) lists the city's dealers of the brand, and a
 * dealer opens its dealer page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StyleAgencyListFragmentTest extends ServerScreenTest {

    /** The recommended dealers' list of style 1011, once it shows the Beijing Honda dealer. */
    public static View dealersOfStyle(MotorStyleDetailActivity style) throws InterruptedException {
        // The pager adapter is only set once the page has set up its tabs, so reading getItem
        // before then would fail.
        AppLauncher.idleWhile(() -> style.pagerAdapter == null);
        StyleAgencyListFragment dealers = (StyleAgencyListFragment) style.pagerAdapter.getItem(0);
        View list = dealers.requireView().findViewById(R.id.recycle_view);
        AppLauncher.idleWhile(() -> {
            // The list is laid out with a height of 4000 so that more rows are created at once.
            // This matters when the dealer row lies below the first screen.
            layOut(list, 1080, 4000);
            return find(list, "北京本田摩托车4S店") == null;
        });
        return list;
    }

    @Test
    public void dealerOpensItsDealerPage() throws InterruptedException {
        MotorStyleDetailActivity style = Robolectric.buildActivity(MotorStyleDetailActivity.class,
                MotorStyleDetailActivityTest.styleOfCb400f(1011)).setup().get();
        View row = find(dealersOfStyle(style), "北京本田摩托车4S店");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        Intent opened = shadowOf(style).getNextStartedActivity();
        assertEquals(AgencyDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The dealer page receives the shop id as a string under "extra_str_shop_id".
        assertEquals("501", opened.getStringExtra("extra_str_shop_id"));
    }
}
