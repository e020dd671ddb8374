/*
 * Checks the collections screen in two ways. The first test goes through the Mine header's favour
 * entry, using MineHeaderPageTest's openFromHeader and its text helpers against the server's data.
 * The second works directly on CollectionDataSet with two hand-built entries. The first test taps
 * the deleted-content row and lays the screen out until the removed title is gone; the second
 * checks the data set's count after an entry is deleted.
 */
package com.ralrarix.motorfans.modules.mine.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.mine.MineHeaderPageTest;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The Mine tab's collect count opens the user's collections: the server's collected contents,
 * newest first, with a year heading before the older year's; a deleted content is taken out of
 * the collections with a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionsPageActivityTest extends MineHeaderPageTest {

    @Test
    public void theCollectCountOpensTheCollections() throws InterruptedException {
        // The title passed here is the one this test later expects to disappear after the deleted
        // row is tapped.
        View root = openFromHeader(R.id.vh_user_info_fl_favor, CollectionsPageActivity.class, "冬季骑行手套怎么选");
        assertTrue(showsExactly(root, "我的收藏"));
        assertTrue(shows(root, "春季摩旅路线推荐"));
        assertTrue(shows(root, "1520 浏览 · 12 赞 · 3 回复"));
        assertTrue(shows(root, "CB400F 磨合期多少公里换机油？"));
        assertTrue(showsExactly(root, "2025年"));

        View deleted = find(root, "该内容已删除");
        assertNotNull(deleted);
        deleted.performClick();
        // Keeps laying out while the title still shows, so the wait ends once the delete has
        // removed it; the assertion after it fails if it never went.
        layOutWhile(root, () -> shows(root, "冬季骑行手套怎么选"));
        assertFalse(shows(root, "冬季骑行手套怎么选"));
        // Runs whatever the delete left queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingTheOnlyEntryOfAYearTakesItsHeadingAway() {
        // dateline is held in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        CollectionDto recent = new CollectionDto();
        recent.id = "1";
        recent.dateline = now;
        CollectionDto older = new CollectionDto();
        older.id = "2";
        // Going back 400 days always lands in an earlier calendar year, for example Dec 31 minus
        // 400 days is late November two years back at most one year prior, so the older entry gets
        // its own year heading; a count of 1 after deleting it means neither the entry nor that
        // heading remains.
        older.dateline = now - 400L * 24 * 3600;
        CollectionDataSet dataSet = new CollectionDataSet();
        dataSet.setData(Arrays.asList(recent, older));

        dataSet.actionDelete("2", "essay_detail");
        assertEquals(1, dataSet.getCount());
    }
}
