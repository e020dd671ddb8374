/*
 * Builds the result screen for one word and follows the combined tab's proposed keywords through
 * the other tabs. It lays the combined list out on each pass until the proposed keyword row has
 * children and the article tab has rows. It then clicks the first proposed word and checks that
 * the keyword, the search box and the question tab all change to it. The question tab's search
 * button and the first article row are checked only by the intents they start; neither target
 * screen is built.
 */
package com.ralrarix.motorfans.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.edit.SelectPublishActivity;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.search.tab.type.SearchTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The result tabs of a search: the combined tab's proposed word searches every tab anew; the
 * question tab then lists that word's questions and its ask row opens publishing on the word; an
 * article of the article tab opens the article.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultTabsTest extends ServerScreenTest {

    @Test
    public void theProposedWordSearchesEveryTab() throws InterruptedException {
        // The intent names no component; buildActivity supplies the activity class.
        Intent intent = new Intent().putExtra(SearchMainActivity.EXTRA_KEYWORD, "本田");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        BaseSearchFragment essays = activity.getTabs().get(2);
        SearchTabFragment questions = (SearchTabFragment) activity.getTabs().get(3);
        // A one-element array lets the lambda below store the row it finds, since a lambda can
        // only capture effectively final locals.
        ViewGroup[] proposed = new ViewGroup[1];
        AppLauncher.idleWhile(() -> {
            // Laid out at a 5000 px height on every pass so rows further down are bound and the
            // keyword row can be found by id.
            layOut(activity.findViewById(R.id.app_rv_frg_search), 1080, 5000);
            proposed[0] = activity.findViewById(R.id.ll_sr_recommend_keywords);
            return proposed[0] == null || proposed[0].getChildCount() == 0 || essays.adapter.getItemCount() == 0;
        });
        // Before the tap, the question tab holds no rows for the first word.
        assertEquals(0, questions.adapter.getItemCount());

        // The first proposed word is expected to be CB400F, which then becomes both the keyword
        // and the box text.
        proposed[0].getChildAt(0).performClick();
        assertEquals("CB400F", activity.getKeyword());
        assertEquals("CB400F", activity.searchET.getText().toString());
        AppLauncher.idleWhile(() -> questions.adapter.getItemCount() == 0);
        assertEquals("CB400F 磨合期多少公里换机油？", questions.adapter.getRows().get(0).title);

        // The button must start the publishing screen with the current keyword in the extra named
        // t.
        questions.searchBtn.performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("CB400F", publish.getStringExtra("t"));

        // Laid out here so the article list has a first row for the text check and the click.
        layOut(essays.vRecyclerView, 1080, 1920);
        assertTrue(showsExactly(essays.vRecyclerView, "本田 CB400F 长测：一台适合通勤的四缸街车"));
        essays.vRecyclerView.getChildAt(0).performClick();
        Intent essay = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), essay.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent, so 7001 shows the article's id was
        // passed on.
        assertEquals(7001, essay.getIntExtra("extra_int_id", 0));
    }
}
