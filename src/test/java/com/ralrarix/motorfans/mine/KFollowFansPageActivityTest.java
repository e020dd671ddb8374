/*
 * Starts the shared stub server once for the class and opens KFollowFansPageActivity with an
 * intent carrying the list type and uid 1001. The test waits for the RecyclerView's adapter to
 * fill, then checks the row count and the first row's name. RecyclerView creates row views only
 * during layout, so the list is measured and laid out by hand before a child is read.
 */
package com.ralrarix.motorfans.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The follows page of the Mine tab lists the users the server says this user follows. */
@RunWith(RobolectricTestRunner.class)
public class KFollowFansPageActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void listsTheFollowedUsers() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KFollowFansPageActivity.class)
                .putExtra("extra_int_type", KFollowFansPageActivity.TYPE_FOLLOWS)
                .putExtra("extra_int_uid", 1001);
        KFollowFansPageActivity activity = Robolectric.buildActivity(KFollowFansPageActivity.class, intent)
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.follow_fans_rv);

        // The wait watches the adapter count rather than the child views, because the count stays
        // at zero until the server's reply is bound.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() == 0);
        // Exactly one row means only the one followed user came back, not merely some users.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // Without this layout pass, getChildAt(0) has no row view to return, and the name lookup
        // below would fail on null.
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(R.id.follow_fans_user_name);
        assertEquals("moto_li", name.getText().toString());
    }
}
