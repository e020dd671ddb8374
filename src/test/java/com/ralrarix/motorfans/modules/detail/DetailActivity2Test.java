/*
 * Runs the essay detail screen against its server answers, starting from a bare host activity. The
 * host asks IntentUtil for the essay-detail route, and the captured intent builds DetailActivity2.
 * The test waits with AppLauncher.idleWhile until the loaded text is on screen, then checks the
 * post and its comment list. Finally it signs a user in through the static user info and drives
 * the comment fragment, which it finds by its tag.
 */
package com.ralrarix.motorfans.modules.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A feed card's essay opens the detail page (through the app's router), which shows the post from
 * the server: its title, author, text and counts, and its comments, newest first; "评论 N" opens the
 * comment box, which refuses an empty comment; a comment written there goes on top and is counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailActivity2Test extends ServerScreenTest {

    @Test
    public void showsTheEssayOpenedFromTheFeedAndTakesAComment() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route starts an activity from the host, and getNextStartedActivity captures that
        // intent instead of launching it. The route's target can then be checked before the screen
        // is built from the same intent.
        IntentUtil.toIntent(host, "1005", "essay_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), intent.getComponent().getClassName());

        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // The post loads asynchronously, so the wait ends on part of the title, and the full title
        // is asserted afterwards.
        AppLauncher.idleWhile(() -> !shows(root, "春季摩旅路线推荐"));
        assertTrue(shows(root, "春季摩旅路线推荐：沿海公路一日游"));
        assertTrue(shows(root, "骑士阿杰"));
        assertTrue(shows(root, "沿海公路一路向南"));
        assertTrue(shows(root, "评论 3"));

        RecyclerView comments = activity.findViewById(R.id.detail_comment_list);
        // RecyclerView children exist only after a layout pass, so lay() runs inside the wait;
        // child 0 is the top row, which holds the newest comment.
        AppLauncher.idleWhile(() -> !shows(lay(root), "车友会可以组队一起走这条线"));
        assertTrue(shows(comments.getChildAt(0), "车友会可以组队一起走这条线"));
        assertEquals(3, comments.getAdapter().getItemCount());

        // Publishing reads the static user info, so setting its uid makes the user signed in for
        // the rest of this test.
        IUserInfoHolder.userInfo.uid = 1001;
        activity.findViewById(R.id.detail_comment_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View box = activity.getSupportFragmentManager().findFragmentByTag("detail_comment").getView();
        // An empty input only raises a toast, and idling the main looper lets it post before the
        // latest toast is read.
        box.findViewById(R.id.comment_publish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.comment_input)).setText("周末一起走这条线");
        box.findViewById(R.id.comment_publish).performClick();
        // The count turning to 4 marks the comment as accepted. The views are then laid out again
        // so that the new top row is child 0.
        AppLauncher.idleWhile(() -> !shows(root, "评论 4"));
        lay(root);
        assertTrue(shows(comments.getChildAt(0), "周末一起走这条线"));
        assertTrue(shows(root, "评论 4"));
    }

    /**
     * Measures and lays out at 1080×1920 through the base class's layOut, and returns the same
     * view so it can be passed inline to shows().
     */
    private static View lay(View view) {
        layOut(view, 1080, 1920);
        return view;
    }
}
