/*
 * Walks the reset across two screens. The find-password screen is built with uid, name and e-mail
 * set on the static IUserInfoHolder.userInfo. Its e-mail entry raises a confirm dialog, and
 * confirming leads, asynchronously, to a for-result start of the e-mail screen. That screen is
 * built from the captured intent, filled in and submitted. Its result is then fed back by hand so
 * the first screen can finish.
 */
package com.ralrarix.motorfans.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.mine.FindPassActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Finding the password by e-mail: the server sends a code to the account's bound address, and the
 * e-mail screen sets the new password with it; both screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailPasswordActivityTest extends ServerScreenTest {

    @Test
    public void setsTheNewPasswordWithTheMailedCode() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.username = "rider_wang";
        // The dialog text is checked against this address, so the two values must match.
        IUserInfoHolder.userInfo.email = "wang@rider.example";
        FindPassActivity findPass = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        findPass.findViewById(R.id.reset_pwd_ll_via_email).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString().contains("wang@rider.example"));
        dialog.findViewById(R.id.common_dialog_positive).performClick();
        ShadowActivity shadow = shadowOf(findPass);
        // The start only happens after an asynchronous step, so the test idles until a for-result
        // start is recorded; peek leaves it in place for the get on the next line.
        AppLauncher.idleWhile(() -> shadow.peekNextStartedActivityForResult() == null);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(EmailPasswordActivity.class.getName(), opened.intent.getComponent().getClassName());

        EmailPasswordActivity activity = Robolectric.buildActivity(EmailPasswordActivity.class, opened.intent).setup().get();
        ((EditText) activity.findViewById(R.id.cet_vecodes)).setText("771203");
        ((EditText) activity.findViewById(R.id.et_pass)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_repass)).setText("123456");
        activity.findViewById(R.id.btn_sure).performClick();
        AppLauncher.idleWhile(() -> !activity.isFinishing());

        assertTrue(activity.isFinishing());
        // Separately built activities do not pass results to each other here, so the finishing
        // screen's code and data are handed to the opener by hand; without this the opener never
        // sees the result and stays open.
        shadow.receiveResult(opened.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(findPass.isFinishing());
    }
}
