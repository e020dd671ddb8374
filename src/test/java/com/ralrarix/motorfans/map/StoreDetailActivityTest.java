package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.search.SearchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A store found in the search's store tab opens its store page, which shows the store's name and a
 * tab for each brand it sells.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest extends ServerScreenTest {

    @Test
    public void opensTheStoreFoundInTheSearch() throws Exception {
        Intent search = new Intent().putExtra(SearchMainActivity.EXTRA_KEYWORD, "本田");
        SearchMainActivity results = Robolectric.buildActivity(SearchMainActivity.class, search).setup().get();
        View list = results.getWindow().getDecorView();
        find(results.findViewById(R.id.fg_post_collection_pager_tab_layout), "商家").performClick();
        AppLauncher.idleWhile(() -> find(list, "北京本田摩托车4S店") == null);
        View row = find(list, "北京本田摩托车4S店");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), open.getComponent().getClassName());

        StoreDetailActivity page = Robolectric.buildActivity(StoreDetailActivity.class, open).setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> page.findViewById(R.id.tabs).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsExactly(root, "北京本田摩托车4S店"));
        MPagerSlidingTabStrip tabs = page.findViewById(R.id.tabs);
        assertTrue(showsExactly(tabs, "本田"));
    }
}
