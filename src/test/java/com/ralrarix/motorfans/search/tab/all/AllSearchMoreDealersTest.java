/*
 * Opens the result screen for a model name, finds the combined tab among the fragment manager's
 * fragments, and waits for its data set to fill. It scans the data set for the first more-dealers
 * row and lays the list out tall enough to bind that position. It clicks the row and builds the
 * dealer list from the intent that starts. Finally it waits for one dealer's name and checks that
 * a dealer of another brand is absent.
 */
package com.ralrarix.motorfans.search.tab.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.MotorAgencyListActivity;
import com.ralrarix.motorfans.search.SearchMainActivity;
import com.ralrarix.motorfans.search.widget.SrMoreStoreVO2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A model's "more dealers" row under the combined search results lists the dealers of that model only. */
@RunWith(RobolectricTestRunner.class)
public class AllSearchMoreDealersTest extends ServerScreenTest {

    @Test
    public void moreDealersOfAModelListsOnlyItsDealers() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra(SearchMainActivity.EXTRA_KEYWORD, "CB400F");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.app_rv_frg_search);
        // The combined tab is found by its type, not by index, among the fragments the manager
        // holds.
        AllSearchTabFragment all = (AllSearchTabFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllSearchTabFragment).findFirst().get();
        AppLauncher.idleWhile(() -> all.dataSet.getCount() == 0);
        int more = -1;
        // The loop stops at the first SrMoreStoreVO2 row; if there is none, more stays -1 and the
        // assertion below fails.
        for (int i = 0; i < all.dataSet.getCount() && more < 0; i++) {
            if (all.dataSet.getDataByIndex(i) instanceof SrMoreStoreVO2) more = i;
        }
        assertTrue(more >= 0);
        // The data set index is used as the adapter position, so the two must line up one to one;
        // the 5000 px height and the idle let that holder be bound.
        layOut(list, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(more).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MotorAgencyListActivity.class.getName(), next.getComponent().getClassName());

        MotorAgencyListActivity dealers = Robolectric.buildActivity(MotorAgencyListActivity.class, next).setup().get();
        View root = dealers.findViewById(android.R.id.content);
        // The absence check after this wait is meaningful only because the dealer list has loaded
        // by then.
        AppLauncher.idleWhile(() -> !shows(root, "北京本田摩托车4S店"));
        assertTrue(shows(root, "北京本田摩托车4S店"));
        // the city's dealer of another brand (the location mode lists it) is not one of the model's
        assertFalse(shows(root, "春风动力北京旗舰店"));
    }
}
