/*
 * A Robolectric test that opens the collections screen for user 1001, taps the collected label row
 * 摩旅, and follows the KiddingLabelActivity that starts. On the label page it waits for the
 * articles to load and checks the bar name. It also checks that the most-praised article comes
 * right after the switch row and that an article from another label is absent. rowReading finds
 * the row to tap; layOut, shows and showsExactly are inherited from ServerScreenTest.
 */
package com.ralrarix.motorfans.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mine.collect.CollectionsPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A label the user collected (content type tag_detail) opens from the collections on the label
 * page: its name in the bar and its articles, the most praised first; another label's are not there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiddingLabelActivityTest extends ServerScreenTest {

    @Test
    public void aCollectedLabelOpensOnItsArticles() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        CollectionsPageActivity collections = Robolectric.buildActivity(CollectionsPageActivity.class).setup().get();
        View list = collections.getWindow().getDecorView();
        // The one-element array lets the lambda pass the found row out, because a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        // Each pass lays out the decor view and searches again, until the collections list has
        // bound a row that reads exactly 摩旅.
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 4000);
            row[0] = rowReading(list, "摩旅");
            return row[0] == null;
        });
        assertNotNull(row[0]);
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(collections).getNextStartedActivity();
        assertEquals(KiddingLabelActivity.class.getName(), opened.getComponent().getClassName());

        // The label page is built from the intent the collections screen started, so the label it
        // opens is whatever that row's tap sent.
        KiddingLabelActivity page = Robolectric.buildActivity(KiddingLabelActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            return !shows(root, "新手选车：250cc 街车怎么挑");
        });
        assertEquals("摩旅", ((TextView) page.findViewById(R.id.tv_bar_name)).getText().toString());
        RecyclerView articles = page.findViewById(R.id.recycle_view);
        // the hot/new switch, then the most praised article first
        assertTrue(shows(articles.getChildAt(1), "新手选车：250cc 街车怎么挑"));
        // Row 2 holds the next article in praise order, after the switch row and the top article.
        assertTrue(shows(articles.getChildAt(2), "春季摩旅路线推荐"));
        // The whole root is searched, not just the list, so this checks that the other label's
        // article shows nowhere on the page.
        assertFalse(shows(root, "冬季骑行保暖装备清单"));
    }

    /** The row of the first list under the view that shows exactly the text. */
    private static View rowReading(View view, String text) {
        // At a RecyclerView the walk stops descending: each bound row is tested with showsExactly
        // and the first match is returned, while null lets the caller go on to the list's later
        // siblings.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (showsExactly(list.getChildAt(i), text)) return list.getChildAt(i);
            }
            return null;
        }
        // Other containers are searched depth first in child order, and a plain view that is not a
        // list ends its branch with null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowReading(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
