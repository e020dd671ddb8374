/*
 * Puts uid 1001 on the shared IUserInfoHolder.userInfo, builds the feedback page with Robolectric,
 * types a message and clicks the button with id btn_reset. It then waits until the page is
 * finishing. The test passes only if the page closes and the stub server's "feedbacks" store holds
 * an item matching both the uid and the typed text.
 */
package com.ralrarix.motorfans.mine;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The feedback page (nothing in the tree opens it) sends what the user wrote to the
 * server as the user's feedback and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ServerScreenTest {

    @Test
    public void sendsTheWrittenFeedback() throws InterruptedException {
        // The uid is set before the page is built; the stored item's autherid must equal it,
        // compared as the string "1001".
        IUserInfoHolder.userInfo.uid = 1001;
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_info)).setText("夜间模式下地图太亮了");
        activity.findViewById(R.id.btn_reset).performClick();
        AppLauncher.idleWhile(() -> !activity.isFinishing());

        assertTrue(activity.isFinishing());
        assertTrue(StubServer.startShared().store().items("feedbacks").stream().anyMatch(item ->
                "1001".equals(item.get("autherid").getAsString())
                        && item.get("content").getAsString().contains("夜间模式下地图太亮了")));
    }
}
