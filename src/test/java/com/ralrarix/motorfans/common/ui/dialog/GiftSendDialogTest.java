/*
 * Opens the mini video list on video 1006 through another test's helper and lays out the list. It
 * finds the interactive float view of the first row and taps its gift button. It then works the
 * GiftSendDialog that opens. Between steps the main looper is idled with short sleeps, so server
 * calls on other threads can post their results back. The static user info is set before each test
 * and cleared after it.
 */
package com.ralrarix.motorfans.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivityTest;
import com.ralrarix.motorfans.view.medialist.VideoInteractiveFloatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gift button of a mini video opens the gift sheet; sending one gift costs the signed-in user
 * 10 energy, goes to the server and adds one to the video's gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftSendDialogTest extends ServerScreenTest {

    /**
     * 100 energy is enough for ten gifts at 10 each.
     */
    @Before
    public void signIn() {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.available = 100;
    }

    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
        IUserInfoHolder.userInfo.available = 0;
    }

    /**
     * Depth-first search of the view tree; returns the first VideoInteractiveFloatView found, or
     * null if there is none.
     */
    private static VideoInteractiveFloatView floatView(View view) {
        if (view instanceof VideoInteractiveFloatView) return (VideoInteractiveFloatView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                VideoInteractiveFloatView found = floatView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each round runs the pending main-looper tasks, then sleeps 20 ms so that work on other
     * threads can post back.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void sendsOneGiftFromTheMiniVideo() throws InterruptedException {
        MiniVideoListActivity activity = MiniVideoListActivityTest.openOnMiniVideo1006();
        RecyclerView list = activity.findViewById(R.id.mini_video_list_rv);
        // Twenty rounds, about 400 ms of sleep, let the list load before it is laid out so that
        // getChildAt(0) returns a row.
        idle(20);
        layOut(list, 1080, 1920);
        VideoInteractiveFloatView floatView = floatView(list.getChildAt(0));
        String before = floatView.getGiftView().getText().toString();
        // Keeps only the digits of the label; a label such as "打赏 12" gives 12.
        int giftsBefore = Integer.parseInt(before.replaceAll("\\D", ""));

        floatView.getGiftView().performClick();
        idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GiftSendDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_send).performClick();
        // Energy drops as soon as send is clicked, before the server answers: 100 − 10 = 90.
        assertEquals("10 energy a gift", 90, IUserInfoHolder.userInfo.available);
        // Polls up to 100 times, about 50 ms each, until the dialog closes after the server
        // answers.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            idle(1);
            Thread.sleep(30);
        }
        assertFalse(dialog.isShowing());
        // The label keeps its prefix and shows the count one higher.
        assertEquals("打赏 " + (giftsBefore + 1), floatView.getGiftView().getText().toString());
    }

    @Test
    public void sendingThreeGiftsSaysThirtyEnergy() throws InterruptedException {
        MiniVideoListActivity activity = MiniVideoListActivityTest.openOnMiniVideo1006();
        RecyclerView list = activity.findViewById(R.id.mini_video_list_rv);
        idle(20);
        layOut(list, 1080, 1920);
        floatView(list.getChildAt(0)).getGiftView().performClick();
        idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Two presses of plus raise the count from 1 to 3.
        dialog.findViewById(R.id.tv_plus).performClick();
        dialog.findViewById(R.id.tv_plus).performClick();
        dialog.findViewById(R.id.btn_send).performClick();
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            idle(1);
            Thread.sleep(30);
        }
        assertFalse(dialog.isShowing());
        // The toast reports the total spent: 3 gifts × 10 = 30 energy.
        assertEquals("打赏成功30能量", ShadowToast.getTextOfLatestToast());
    }
}
