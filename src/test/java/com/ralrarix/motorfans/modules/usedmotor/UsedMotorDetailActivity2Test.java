/*
 * Covers the seller's path from their own list to a detail and a new message. User 1001's list is
 * opened, the row is found by its title and clicked, and the detail is built from the intent it
 * started. The detail's rows are laid out and the looper drained on each poll through lay. The
 * comment fragment is then found among the detail's fragments, and the posted message is awaited
 * until it shows and the count rises. The tall screen in @Config and lay's 20000-pixel height keep
 * every row bound while texts are searched.
 */
package com.ralrarix.motorfans.modules.usedmotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.CommentDialogFragment;
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.MineUsedMotorActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The seller taps one of their used motorcycles in their list ("/used-car-detail"): its detail
 * shows its figures and the message under it, and a message left there joins the list.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the window lays every row of the detail out itself, as the test reads them
@Config(application = Application.class, qualifiers = "h4000dp")
public class UsedMotorDetailActivity2Test extends ServerScreenTest {

    @Test
    public void theSellersRowOpensTheDetailWhereAMessageJoinsTheOthers() throws InterruptedException {
        // User 1001 is the seller here, which is why the detail shows "管理".
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.token = "token-1001";
        IUserInfoHolder.userInfo.username = "摩友1001";
        Application app = RuntimeEnvironment.getApplication();
        // Lets the row's click resolve "/used-car-detail" to the detail activity.
        Router.init(new DefaultRootUriHandler(app));

        MineUsedMotorActivity mine = Robolectric.buildActivity(MineUsedMotorActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.user_manager_publish_rv);
        String title = "本田 CB400F 2021款 个人一手";
        AppLauncher.idleWhile(() -> !shows(lay(rows), title));
        // find returns the view holding the title; the loop below climbs to the direct child of
        // the list, the row that takes the click.
        View row = find(rows, title);
        while (row.getParent() != rows) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(UsedMotorDetailActivity2.class.getName(), intent.getComponent().getClassName());

        UsedMotorDetailActivity2 detail = Robolectric.buildActivity(UsedMotorDetailActivity2.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // lay runs on each poll because it is the first operand; both the message and the model
        // line have to be present.
        AppLauncher.idleWhile(() -> !shows(lay(list), "还能便宜点吗？") || !shows(list, "车型：本田 CB400F"));
        assertTrue(shows(list, "车型：本田 CB400F"));
        // Before posting, the heading counts one message.
        assertTrue(shows(list, "留言（1）"));
        assertTrue(shows(detail.findViewById(R.id.tv_manage), "管理"));

        detail.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The loop keeps the last CommentDialogFragment attached; the tv_comment click is what
        // adds it, so without that click box stays null.
        CommentDialogFragment box = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentDialogFragment) box = (CommentDialogFragment) fragment;
        }
        View boxView = box.getView();
        ((EditText) boxView.findViewById(R.id.comment_input)).setText("最低四万，可以验车");
        boxView.findViewById(R.id.comment_publish).performClick();
        AppLauncher.idleWhile(() -> !shows(lay(list), "最低四万，可以验车"));
        // The heading now counts 2: the existing message plus the one just posted.
        assertTrue(shows(list, "留言（2）"));
    }

    /**
     * Lays the list out 1080 wide and 20000 tall so every row is bound, drains the looper, and
     * returns the list so it can be passed straight into shows.
     */
    private static View lay(RecyclerView list) {
        layOut(list, 1080, 20000);
        // the rows' data bindings (e.g. the messages' title) run on the main looper after the layout bound them
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
