/*
 * A Robolectric test of the drafts screen's send rules and its guest check, reusing
 * DraftActivityTest.openWithDrafts for setup. Tapping a row's operation view on an incomplete
 * draft must show a toast instead of sending, and asking to start the screen with uid 0 must start
 * the fast-login activity.
 */
package com.ralrarix.motorfans.draft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.edit.po.PublishParams;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The drafts screen: a draft without a title or without any content is not sent (its message
 * shows), and a guest asking for the screen is sent to sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftSendRulesTest {

    /**
     * openWithDrafts sets the static signed-in uid, so it is reset to 0 after each test to keep
     * later tests from starting signed in.
     */
    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
    }

    private static void send(DraftActivity activity, int row) {
        activity.recyclerView.getChildAt(row).findViewById(R.id.fl_operation).performClick();
    }

    @Test
    public void refusesAGuestAndAnIncompleteDraft() {
        PublishParams untitled = new PublishParams();
        untitled.content = "三千公里的路";
        PublishParams empty = new PublishParams();
        empty.title = "摩旅三千公里";
        empty.content = "  ";
        // Newest first, d2 (2000) is row 0 and d1 (1000) is row 1. d2 has a title but only spaces
        // as content, and d1 has content but no title.
        DraftActivity activity = DraftActivityTest.openWithDrafts(new DraftEntity("d1", 9, 1000L, untitled),
                new DraftEntity("d2", 9, 2000L, empty));

        // Row 0 is d2, so 请输入内容 showing here means content made only of spaces counts as no
        // content.
        send(activity, 0);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(activity, 1);
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());

        // uid 0 stands for a guest. startActivity must then send the user to sign in, and the
        // resulting intent is read from the activity that was passed in as context.
        IUserInfoHolder.userInfo.uid = 0;
        DraftActivity.startActivity(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.account.login.FastLoginActivity", next.getComponent().getClassName());
    }
}
