/*
 * Hosts the discovery feed fragment alone in a bare activity, waits for a known post, then uses
 * the × pop-up twice: once to block an author, once to drop a single post. openDislike finds the
 * post's card as a direct child of the list, clicks its × and takes the pop-up from Robolectric's
 * record of the latest one. lay re-measures the list tall enough for the shows checks to see many
 * rows. The second step runs on the list as the first step left it.
 */
package com.ralrarix.motorfans.modules.index.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.index.feed.discovery.FeedDiscoveryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A post's × in the home tab's discovery feed offers "not interested": blocking the author takes
 * all of the author's posts out of the feed, "不感兴趣" only that post.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexDisLikePopupWindowTest extends ServerScreenTest {

    @Test
    public void theCrossHidesThePostOrItsAuthor() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FeedDiscoveryFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.rlv_index_feed);
        // lay returns the list, so measuring and checking happen in one condition each round.
        AppLauncher.idleWhile(() -> !shows(lay(list), "山路压弯，第一视角。"));

        PopupWindow popup = openDislike(list, "山路压弯，第一视角。");
        assertTrue(showsExactly(popup.getContentView(), "举报"));
        findExactly(popup.getContentView(), "屏蔽作者").performClick();
        // Picking an option must close the pop-up and leave the window's alpha at exactly 1.
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        // Lays the list out again so the removed rows are gone from the bound views before
        // checking.
        lay(list);
        assertFalse(shows(list, "山路压弯，第一视角。"));
        // A second post by the same author must be gone too, while another author's post stays.
        assertFalse(shows(list, "今天第一次跑山"));
        assertTrue(shows(list, "春季摩旅路线推荐"));

        popup = openDislike(list, "春季摩旅路线推荐");
        ((View) findExactly(popup.getContentView(), "不感兴趣").getParent()).performClick();
        lay(list);
        // Only the chosen post goes; the next post is still shown.
        assertFalse(shows(list, "春季摩旅路线推荐"));
        assertTrue(shows(list, "冬季骑行保暖装备清单"));
    }

    /** Taps the × of the post that shows the text; returns the pop-up it opens. */
    private static PopupWindow openDislike(RecyclerView list, String text) {
        // The loop below climbs to the ancestor whose parent is the list, the row's root, so
        // findViewById searches only this post's card and cannot hit another row's ×.
        View card = find(list, text);
        while (card.getParent() != list) card = (View) card.getParent();
        card.findViewById(R.id.feed_moment_dislike).performClick();
        // Robolectric records the pop-up windows the app shows; the latest is the one this click
        // opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static View lay(RecyclerView list) {
        // 8000 px tall so more rows are bound than one phone screen would hold.
        layOut(list, 1080, 8000);
        return list;
    }
}
