/*
 * Opens the result screen for a model name and inspects the combined tab's data set directly once
 * it fills. It checks for a link row named after the model. It also takes the first dealer row and
 * checks its shop name. It then lays the list out so that dealer's position is bound, clicks it,
 * and checks which screen the click starts without building that screen.
 */
package com.ralrarix.motorfans.search.tab.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.modules.agency.detail.AgencyDetailActivity;
import com.ralrarix.motorfans.modules.detail.voImpl.LinkVoImpl;
import com.ralrarix.motorfans.search.SearchMainActivity;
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
 * The search screen's first tab combines the results of a word: a model's name gives the model's
 * link row and the model's dealers near the user; a tap on a dealer opens the dealer's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllSearchTabFragmentTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class so the screen's requests reach the stub server.
        StubServer.startShared();
    }

    @Test
    public void modelWordListsTheModelAndItsDealers() throws Exception {
        // Set before the activity is built.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra(SearchMainActivity.EXTRA_KEYWORD, "CB400F");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(com.ralrarix.motorfans.R.id.app_rv_frg_search);
        // The combined list must exist right after setup, before any data has arrived.
        assertNotNull(list);
        AllSearchTabFragment all = (AllSearchTabFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllSearchTabFragment).findFirst().get();
        AppLauncher.idleWhile(() -> all.dataSet.getCount() == 0);

        int dealer = -1;
        boolean link = false;
        // One pass does two jobs: link becomes true if any row is a link named CB400F, and dealer
        // keeps the index of the first Agency row only.
        for (int i = 0; i < all.dataSet.getCount(); i++) {
            Object row = all.dataSet.getDataByIndex(i);
            // |= keeps link true once a match is seen; the cast runs only after instanceof passed,
            // because && short-circuits.
            link |= row instanceof LinkVoImpl && "CB400F".equals(((LinkVoImpl) row).getName());
            if (dealer < 0 && row instanceof Agency) dealer = i;
        }
        assertTrue(link);
        assertTrue(dealer >= 0);
        assertEquals("北京本田摩托车4S店", ((Agency) all.dataSet.getDataByIndex(dealer)).shopName);

        // measure(0, 0) passes UNSPECIFIED specs of size 0; the explicit layout to 1080 by 5000
        // then gives the list room to bind rows down to the dealer.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dealer's data set index is used as its adapter position, so the two must match one
        // to one.
        list.findViewHolderForAdapterPosition(dealer).itemView.performClick();
        // Idling after the click runs any work it posted before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgencyDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
