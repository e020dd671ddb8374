/*
 * Opens the wallet as user 1001, clicks the title bar's 明细 entry and checks the intent targets the
 * details activity. It then builds that activity from the same intent, lays its list out until two
 * rows are bound and checks their texts by position, so child 0 being the newer order is the
 * newest-first check.
 */
package com.ralrarix.motorfans.modules.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop wallet's "details" list the wallet's moves from the server, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallAccountListActivityTest extends ServerScreenTest {

    @Test
    public void theWalletsDetailsListItsMoves() throws InterruptedException {
        // Set before the activities are built so both start as this signed-in user.
        IUserInfoHolder.userInfo.uid = 1001;
        UserAccountActivity wallet = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        // Searches only the title bar, so a 明细 text elsewhere on the page cannot be clicked by
        // mistake.
        findExactly(wallet.findViewById(R.id.vMallAccountTitleBar), "明细").performClick();
        Intent details = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MallAccountListActivity.class.getName(), details.getComponent().getClassName());

        MallAccountListActivity activity = Robolectric.buildActivity(MallAccountListActivity.class, details).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_mall_account_records);
        // Each round lays the list out at 1080×1920; the lambda returns true until at least two
        // rows are bound.
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 1920);
            return list.getChildCount() < 2;
        });
        // Children are in layout order, so child 0 is the top row.
        assertNotNull(findExactly(list.getChildAt(0), "Order MO-1001-2 settled"));
        assertNotNull(findExactly(list.getChildAt(0), "+5.67"));
        assertNotNull(findExactly(list.getChildAt(1), "Order MO-0998-1 settled"));
    }
}
