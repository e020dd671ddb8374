/*
 * Covers the search result screen in two ways. The first test types a word into the home search
 * box and fires the search action, then builds the result screen from the intent that starts. It
 * waits for both the model tab at index 1 and the store tab at index 4 to fill. It then checks the
 * model rows, the brand row, the data set and the first store. The second test builds the screen
 * from an intent and recreates it as a rotation would. It finds the model tab the ViewPager
 * restored by its tag and checks that a new word refills that restored fragment.
 */
package com.ralrarix.motorfans.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.search.main.HomeSearchActivity;
import com.ralrarix.motorfans.search.tab.car.SearchTabCarFragment;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The home search box's word opens the result screen, whose model tab lists the matching models
 * (with the brand row), and whose store tab the matching stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchMainActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before both tests so their requests reach the stub server.
        StubServer.startShared();
    }

    @Test
    public void searchesEveryTab() throws Exception {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        android.widget.EditText box = home.findViewById(com.ralrarix.motorfans.R.id.et_search);
        box.setText("本田");
        // Calling onEditorAction with the search action runs the box's editor action handling as
        // the keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchMainActivity.class.getName(), next.getComponent().getClassName());

        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, next).setup().get();
        assertEquals("本田", activity.getKeyword());
        // Tabs are read by index: 1 is the model tab and 4 the store tab in this screen's order.
        SearchTabCarFragment cars = (SearchTabCarFragment) activity.getTabs().get(1);
        BaseSearchFragment shops = activity.getTabs().get(4);
        // The wait covers three separate conditions: model rows, store rows and the brand row
        // turning visible.
        AppLauncher.idleWhile(() -> (cars.adapter.getItemCount() == 0 || shops.adapter.getItemCount() == 0
                || cars.vCarTipLL.getVisibility() != View.VISIBLE));
        assertTrue(cars.adapter.getItemCount() > 0);
        assertTrue(cars.adapter.getRows().get(0).title.contains("本田"));
        assertEquals(View.VISIBLE, cars.vCarTipLL.getVisibility());
        // The fragment's adapter field must be the adapter set on its RecyclerView, or the rows
        // checked above would not be the ones shown.
        assertEquals(cars.adapter.getItemCount(), cars.vRecyclerView.getAdapter().getItemCount());
        // The model data set must hold entries too, not only the adapter.
        assertTrue(cars.getMotorDataSet().getCount() > 0);
        // a model without a picture keeps a placeholder where the picture goes
        cars.vRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cars.vRecyclerView.layout(0, 0, 1080, 1920);
        // findViewById on the laid-out list searches its children and returns the first picture
        // view found.
        assertNotNull(cars.vRecyclerView.findViewById(R.id.motor_info_bar_pic).getBackground());
        assertEquals("北京本田摩托车4S店", shops.adapter.getRows().get(0).title);
    }

    @Test
    public void aWordSearchedAfterRotationFillsTheShownTab() throws Exception {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra(SearchMainActivity.EXTRA_KEYWORD, "本田");
        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // fragments read afterwards are the restored ones.
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().recreate().get();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
        // position 1 finds the restored model tab.
        BaseSearchFragment shown = (BaseSearchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fg_post_collection_viewpager + ":1");
        AppLauncher.idleWhile(() -> shown.adapter.getItemCount() == 0);
        // search is called on the recreated activity; the check below shows its results reach the
        // fragment the pager restored.
        activity.search("川崎");
        // The wait also requires the new word in the first title: rows from the old word are
        // already present, so a count check alone would pass at once.
        AppLauncher.idleWhile(() -> shown.adapter.getItemCount() == 0 || !shown.adapter.getRows().get(0).title.contains("川崎"));
        assertEquals("川崎 Ninja 400", shown.adapter.getRows().get(0).title);
    }
}
