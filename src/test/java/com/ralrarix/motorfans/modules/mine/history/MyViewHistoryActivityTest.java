/*
 * Exercises the view-history screen twice: once opened from the Mine header, and once built
 * directly and then recreated. Both tests enter edit mode by clicking the 编辑 text, lay the screen
 * out again, and click a row found as the parent of its title text. The first test then deletes
 * the row and waits for it to vanish. The second checks that the row's own CheckBox became
 * checked.
 */
package com.ralrarix.motorfans.modules.mine.history;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mine.MineHeaderPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Mine tab's history count opens what the user viewed, last viewed first; in edit mode a
 * checked row is removed from the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyViewHistoryActivityTest extends MineHeaderPageTest {

    @Test
    public void theHistoryCountOpensTheViewedContents() throws InterruptedException {
        View root = openFromHeader(R.id.vh_user_info_fl_history, MyViewHistoryActivity.class, "春季摩旅路线推荐");
        assertTrue(showsExactly(root, "浏览历史"));
        assertTrue(shows(root, "山路压弯，第一视角。"));
        assertTrue(shows(root, "CB400F 磨合期多少公里换机油？"));
        assertTrue(showsExactly(root, "2025年"));

        find(root, "编辑").performClick();
        layOut(root, 1080, 4000);
        ((View) find(root, "山路压弯，第一视角。").getParent()).performClick();
        find(root, "删除").performClick();
        layOutWhile(root, () -> shows(root, "山路压弯，第一视角。"));
        assertFalse(shows(root, "山路压弯，第一视角。"));
        assertTrue(shows(root, "CB400F 磨合期多少公里换机油？"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editModeStillChecksRowsAfterTheScreenIsRecreated() throws InterruptedException {
        // The held user info gets uid 1001 before the activity is built, so the screen loads that
        // user's history without going through the Mine header.
        IUserInfoHolder.userInfo.uid = 1001;
        // recreate() destroys and rebuilds the activity right after setup, so everything below
        // runs against the second instance's views.
        View root = Robolectric.buildActivity(MyViewHistoryActivity.class).setup().recreate()
                .get().getWindow().getDecorView();
        // The negated condition keeps the helper laying out while the server's row is still
        // missing.
        layOutWhile(root, () -> !shows(root, "CB400F 磨合期多少公里换机油？"));

        find(root, "编辑").performClick();
        layOut(root, 1080, 4000);
        View row = (View) find(root, "CB400F 磨合期多少公里换机油？").getParent();
        row.performClick();
        // vh_history_cb is looked up inside the clicked row, so the box checked is that row's own
        // and not another row's.
        assertTrue(((CheckBox) row.findViewById(R.id.vh_history_cb)).isChecked());
    }
}
