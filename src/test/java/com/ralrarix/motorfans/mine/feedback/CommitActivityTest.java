/*
 * Starts from ChatDetailActivity with partner uid 1003, opens its more menu and the report entry,
 * and checks that the started intent targets CommitActivity. It also checks the intent carries a
 * ReportParam whose author id is the partner. That same intent then builds CommitActivity, where
 * one reason button is checked and submitted. After the page finishes, the stub server's "reports"
 * store must hold an item with that author id and that reason.
 */
package com.ralrarix.motorfans.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.message.ChatDetailActivity;
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Reporting the other user of a chat (its "more" menu): the picked reason goes to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommitActivityTest extends ServerScreenTest {

    @Test
    public void reportsTheChatPartnerWithThePickedReason() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        Intent chat = new Intent(Intent.ACTION_VIEW).putExtra(ChatDetailActivity.EXTRA_UID, 1003);
        ChatDetailActivity chatActivity = Robolectric.buildActivity(ChatDetailActivity.class, chat).setup().get();
        // The menu opens as a dialog, so its report entry is reached through
        // ShadowDialog.getLatestDialog rather than through the chat page's views.
        chatActivity.findViewById(R.id.id_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(chatActivity).getNextStartedActivity();
        assertEquals(CommitActivity.class.getName(), report.getComponent().getClassName());
        // The uid goes in as the int 1003 and comes out of ReportParam as the string "1003", the
        // same form the stored item is compared against below.
        assertEquals("1003", ((ReportParam) report.getExtras().get("extra_report_param")).getAutherId());

        CommitActivity activity = Robolectric.buildActivity(CommitActivity.class, report).setup().get();
        ((RadioGroup) activity.findViewById(R.id.report_reasons)).check(R.id.report_reason_abuse);
        activity.findViewById(R.id.report_submit).performClick();
        // One idle runs the submit click's main-thread work before the polling wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        AppLauncher.idleWhile(() -> !activity.isFinishing());

        assertTrue(activity.isFinishing());
        // The expected reason is read from the radio button's own label, so the check follows the
        // layout text instead of a copy of it.
        String reason = activity.<android.widget.RadioButton>findViewById(R.id.report_reason_abuse).getText().toString();
        assertTrue(StubServer.startShared().store().items("reports").stream().anyMatch(item ->
                "1003".equals(item.get("autherid").getAsString()) && reason.equals(item.get("reason").getAsString())));
    }
}
