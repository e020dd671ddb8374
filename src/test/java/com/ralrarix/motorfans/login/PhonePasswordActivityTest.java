/*
 * Covers the two-step phone reset. A @Before puts a uid and bound number on the shared user
 * record. The find-password screen's phone entry raises a dialog naming that number, and
 * confirming leads asynchronously to a for-result start of the phone screen. That screen's sure
 * button is clicked twice: first to check the code, which reveals the second step, then to submit
 * the new password. Its result is handed back to the opener by hand.
 */
package com.ralrarix.motorfans.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.mine.FindPassActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Finding the password by phone: the reset screen sends a code to the account's bound number, the
 * phone screen checks the code, then sets the new password, and both screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePasswordActivityTest extends ServerScreenTest {

    /**
     * Runs before each test so the dialog below has a bound number to show; it writes the static
     * userInfo, which outlives this test.
     */
    @Before
    public void signIn() {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.mobile = "13800000001";
    }

    @Test
    public void checksTheCodeThenSetsTheNewPassword() throws InterruptedException {
        FindPassActivity findPass = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        findPass.findViewById(R.id.reset_pwd_ll_via_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString().contains("13800000001"));
        dialog.findViewById(R.id.common_dialog_positive).performClick();
        ShadowActivity shadow = shadowOf(findPass);
        AppLauncher.idleWhile(() -> shadow.peekNextStartedActivityForResult() == null);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(PhonePasswordActivity.class.getName(), opened.intent.getComponent().getClassName());

        PhonePasswordActivity activity = Robolectric.buildActivity(PhonePasswordActivity.class, opened.intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_email)).setText("246810");
        // The same button serves both steps, so the second click below only sets the password once
        // this check has revealed step two.
        activity.findViewById(R.id.btn_sure).performClick();
        View stepTwo = activity.findViewById(R.id.step_tow);
        // The code check is asynchronous, so the password fields are filled only after the second
        // step becomes visible.
        AppLauncher.idleWhile(() -> stepTwo.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, stepTwo.getVisibility());
        ((EditText) activity.findViewById(R.id.et_pass)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_repass)).setText("123456");
        activity.findViewById(R.id.btn_sure).performClick();
        AppLauncher.idleWhile(() -> !activity.isFinishing());

        // The latest toast text is the failure message, so a failed submit reports what the screen
        // said.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), activity.isFinishing());
        shadow.receiveResult(opened.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(findPass.isFinishing());
        // The opener itself finishes with OK once it receives the phone screen's result.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
