/*
 * Builds the result screen for one word, types a different word into its search box, and waits for
 * the suggestion list to become visible. It lays the list out and checks the first suggestion's
 * text, then taps it. After the tap it checks that the keyword and the box take the suggestion and
 * the list hides. It also checks that the model tab at index 1 reloads for the new word.
 */
package com.ralrarix.motorfans.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.search.tab.car.SearchTabCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On the result screen, a new word typed in the box offers the matching brands under it; a tapped
 * brand becomes the word that every tab searches, and the offers go away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchSuggestionTest extends ServerScreenTest {

    @Test
    public void typedWordOffersBrandsAndTheTappedOneIsSearched() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra(SearchMainActivity.EXTRA_KEYWORD, "CB400F");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();

        // setText alone, with no search action, is enough to bring up the suggestions.
        activity.searchET.setText("春");
        AppLauncher.idleWhile(() -> activity.mRecyclerAuto.getVisibility() != View.VISIBLE);
        layOut(activity.mRecyclerAuto, 1080, 1920);
        View offer = activity.mRecyclerAuto.getChildAt(0);
        assertEquals("春风", ((TextView) offer.findViewById(R.id.tv_search_suggestion)).getText().toString());

        // The keyword, box and visibility are checked right after the click, without idling, so
        // the tap must set them synchronously.
        offer.performClick();
        assertEquals("春风", activity.getKeyword());
        assertEquals("春风", activity.searchET.getText().toString());
        assertEquals(View.GONE, activity.mRecyclerAuto.getVisibility());
        SearchTabCarFragment cars = (SearchTabCarFragment) activity.getTabs().get(1);
        // The wait requires the first title to start with the tapped word, so rows left from the
        // first word cannot end it early.
        AppLauncher.idleWhile(() -> cars.adapter.getItemCount() == 0
                || !cars.adapter.getRows().get(0).title.startsWith("春风"));
        assertEquals("春风 450SR", cars.adapter.getRows().get(0).title);
    }
}
