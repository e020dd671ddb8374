/*
 * A Robolectric test that opens the label page for label 301 through IntentUtil.toIntent, waits
 * for the default list, flips the hot/new switch and opens the top article. Row 0 of the recycler
 * is the switch row and the articles start at row 1, so every check reads children 1 and 2. After
 * the switch the two articles must swap, putting the newest first, and tapping it must start
 * DetailActivity2 with the article's int id.
 */
package com.ralrarix.motorfans.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A label's article list (LabelFragment, the first page of the label page): the switch orders the
 * articles by time from the server, the newest first, and an article's row opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabelFragmentTest extends ServerScreenTest {

    @Test
    public void theSwitchListsTheNewestArticleFirstAndItsRowOpensIt() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // toIntent with type tag_detail starts KiddingLabelActivity on the host, and the page is
        // built from that recorded intent.
        IntentUtil.toIntent(host, "301", "tag_detail");
        KiddingLabelActivity page = Robolectric.buildActivity(KiddingLabelActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            return !shows(root, "新手选车：250cc 街车怎么挑");
        });
        RecyclerView articles = page.findViewById(R.id.recycle_view);
        assertTrue(shows(articles.getChildAt(1), "新手选车：250cc 街车怎么挑"));

        // the switch says what it turns on
        assertTrue(showsExactly(articles.getChildAt(0), "最新"));
        // The click goes to the switch view inside row 0, not to the row itself.
        articles.getChildAt(0).findViewById(R.id.switch_hot_new).performClick();
        // The loop waits until the reordered list has loaded and row 1 shows the newest article.
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            return !shows(articles.getChildAt(1), "春季摩旅路线推荐");
        });
        assertTrue(shows(articles.getChildAt(1), "春季摩旅路线推荐"));
        assertTrue(shows(articles.getChildAt(2), "新手选车：250cc 街车怎么挑"));

        articles.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), opened.getComponent().getClassName());
        // 1005 is the id the server's data gives the newest article, passed as the int extra
        // extra_int_id.
        assertEquals(1005, opened.getIntExtra("extra_int_id", 0));
    }
}
