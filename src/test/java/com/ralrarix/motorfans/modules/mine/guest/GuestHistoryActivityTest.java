/*
 * Starts GuestHistoryActivity with uid 1001 in its extra and lays out the guest list repeatedly,
 * through ServerScreenTest's layOut, until a visitor's name appears. It then checks that this
 * visitor is shown, that another name is absent, and that the title bar reads the visitors
 * heading.
 */
package com.ralrarix.motorfans.modules.mine.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The visitors of a user's profile (nothing in the tree opens this page): the
 * server's visits of that user.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestHistoryActivityTest extends ServerScreenTest {

    @Test
    public void showsTheVisitorsOfTheUser() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuestHistoryActivity.class)
                .putExtra(GuestHistoryActivity.BUNDLE_KEY_INT_UID, 1001);
        GuestHistoryActivity activity = Robolectric.buildActivity(GuestHistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.guest_rv);
        // Each round lays the list out at 1080 by 1920 before searching, because rows exist only
        // after layout. The lambda returns true, and so keeps waiting, while the visitor is still
        // missing.
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 1920);
            return findExactly(list, "moto_li") == null;
        });

        assertNotNull(findExactly(list, "moto_li"));
        // rider_wang is the name MineFragmentTest expects in uid 1001's own header, so this checks
        // that the user does not appear among their own visitors.
        assertNull(findExactly(list, "rider_wang"));
        assertEquals("访客", ((android.widget.TextView) activity.findViewById(R.id.txt_title)).getText().toString());
    }
}
