/*
 * Opens LoginActivity with a token extra, types the name and password of a banned account, clicks
 * login, and waits until the latest dialog is an AlertDialog. The dialog's decor view must show
 * both the ban title and the reason, and the shared userInfo uid must still be 0. Clicking the
 * positive button must close the dialog while leaving the login page open.
 */
package com.ralrarix.motorfans.modules.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signing in to a banned account: the server refuses it and the ban dialog shows its reason. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopAccountDialogTest extends ServerScreenTest {

    @Test
    public void aBannedAccountsLoginShowsTheBan() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_str_token", "envelop-test-token");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.account_login_et_account)).setText("spam_rider");
        ((EditText) activity.findViewById(R.id.account_login_et_pwd)).setText("123456");
        activity.findViewById(R.id.account_login_btn_login).performClick();
        // One idle runs the click's main-thread work before the wait starts looking at dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        AppLauncher.idleWhile(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "账号已被封禁"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "账号因多次发布广告已被封禁"));
        // A uid of 0 means the refused reply did not write a user into userInfo.
        assertEquals(0, IUserInfoHolder.userInfo.getUid());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A single idle after the click is enough for the dismissal to take effect before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
