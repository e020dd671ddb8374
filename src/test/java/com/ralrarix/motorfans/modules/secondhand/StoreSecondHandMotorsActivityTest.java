/*
 * Follows a store page into its used-motorcycle list. The store page is started for store "501",
 * and its used entry is tapped once it turns visible. The list page is built from the intent that
 * was captured, then laid out on every poll until a model row appears, before its title bar, tab
 * bar and rows are checked.
 */
package com.ralrarix.motorfans.modules.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.map.StoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A store page's "二手车" opens the store's used motorcycles, those in the user's city first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreSecondHandMotorsActivityTest extends ServerScreenTest {

    @Test
    public void storesUsedMotorsOfTheCity() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // newInstance starts the store page from the caller; the shadow records the intent instead
        // of launching it.
        StoreDetailActivity.newInstance(caller, "501");
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View usedEntry = store.findViewById(R.id.agency_header_rl_secondhand);
        // The entry stays hidden until the store's data arrives, so an earlier click would start
        // nothing.
        AppLauncher.idleWhile(() -> usedEntry.getVisibility() != View.VISIBLE);
        usedEntry.performClick();
        Intent used = shadowOf(store).getNextStartedActivity();
        assertEquals(StoreSecondHandMotorsActivity.class.getName(), used.getComponent().getClassName());

        StoreSecondHandMotorsActivity page = Robolectric.buildActivity(StoreSecondHandMotorsActivity.class, used)
                .setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            // Laying out on every poll binds rows added since the last pass before the text
            // search.
            layOut(root, 1080, 1920);
            return !shows(root, "2022款 标准版");
        });
        assertTrue(showsExactly(page.findViewById(R.id.title_bar), "北京本田摩托车4S店"));
        // The tab bar has to contain "同城", the tab of the user's city.
        assertTrue(showsExactly(page.findViewById(R.id.tab_layout), "同城"));
        // A second model year has to be listed as well, not only the one that was waited for.
        assertTrue(shows(root, "2021款"));
    }
}
