/*
 * Opens the search screen with the keyword "骑士" through an Intent and waits for the combined tab's
 * data set to fill. It then finds the first row whose SearchEntityDTO type is "user_detail" and
 * lays out the list so that row has a view. Finally it checks that the row shows the 用户 heading
 * and a known user name. The tab fragment is picked out of the activity's support fragments by
 * type, and layOut, showsExactly and findExactly are helpers inherited from ServerScreenTest.
 */
package com.ralrarix.motorfans.search.tab.all;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.search.SearchMainActivity;
import com.ralrarix.motorfans.search.entity.SearchEntityDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A word that names users shows them in the combined tab's 用户 group (the topics the word names
 * come in a 话题 group the same way).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllSearchUsersTest extends ServerScreenTest {

    @Test
    public void userWordShowsTheUserGroup() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMainActivity.class)
                .putExtra(SearchMainActivity.EXTRA_KEYWORD, "骑士");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.app_rv_frg_search);
        AllSearchTabFragment all = (AllSearchTabFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AllSearchTabFragment).findFirst().get();
        // Waits through AppLauncher.idleWhile while the tab's data set is still empty, so the
        // search below does not run over zero rows.
        AppLauncher.idleWhile(() -> all.dataSet.getCount() == 0);

        // -1 means no user row found yet; the loop condition stops at the first match, so if
        // several rows have the user type, the earliest index is used.
        int users = -1;
        for (int i = 0; i < all.dataSet.getCount() && users < 0; i++) {
            Object row = all.dataSet.getDataByIndex(i);
            if (row instanceof SearchEntityDTO && "user_detail".equals(((SearchEntityDTO) row).getType())) users = i;
        }
        assertTrue(users >= 0);
        // Scrolling alone does not bind a holder; a layout pass, a drained main looper and a
        // second layout pass come before findViewHolderForAdapterPosition, so the row at that
        // position has a view to read.
        list.scrollToPosition(users);
        layOut(list, 1080, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        layOut(list, 1080, 5000);
        View group = list.findViewHolderForAdapterPosition(users).itemView;
        assertTrue(showsExactly(group, "用户"));
        assertNotNull(findExactly(group, "山路骑士老陈"));
    }
}
