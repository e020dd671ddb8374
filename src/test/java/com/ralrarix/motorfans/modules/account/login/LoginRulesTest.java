/*
 * Exercises the input checks of LoginActivity and RegisterActivity, reading each outcome from the
 * latest toast. The sign-in test walks a single activity through three states in order: password
 * empty, account empty, then both fields filled with a password the server refuses. That last
 * state must leave IUserInfoHolder.userInfo at uid 0 and the screen open. The register test checks
 * that the get-code button first names the missing phone, then refuses a malformed number without
 * starting another screen. The class extends ServerScreenTest and sets up nothing else of its own.
 */
package com.ralrarix.motorfans.modules.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in form's checks: the button waits for both fields, an empty field is named without a
 * request, and a password the server rejects shows its message and signs nobody in; registering
 * asks for a well-formed phone before sending a code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends ServerScreenTest {

    @Test
    public void checksTheFieldsAndShowsARejectedPassword() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_str_token", "login-rules-token");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EditText account = activity.findViewById(R.id.account_login_et_account);
        EditText password = activity.findViewById(R.id.account_login_et_pwd);

        account.setText("rider_wang");
        // With only the account filled, the button is disabled. performClick still runs the click
        // listener, which toasts the enter_password string.
        assertFalse(activity.findViewById(R.id.account_login_btn_login).isEnabled());
        activity.findViewById(R.id.account_login_btn_login).performClick();
        // Each check reads only the latest toast, so an earlier toast cannot satisfy a later
        // assertion once a new one is shown.
        assertEquals(activity.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());

        account.setText("");
        password.setText("123456");
        activity.findViewById(R.id.account_login_btn_login).performClick();
        // An empty account is caught before any request is sent. This message is compared as a
        // literal string, not through a resource id.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        account.setText("rider_wang");
        password.setText("654321");
        // Filling both fields is what enables the button.
        assertTrue(activity.findViewById(R.id.account_login_btn_login).isEnabled());
        activity.findViewById(R.id.account_login_btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal comes back from the server after the click, so the wait is on the toast text
        // rather than on a single looper idle.
        AppLauncher.idleWhile(() -> !"用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A uid of 0 and an activity still open show that the refused attempt signed nobody in.
        assertEquals(0, IUserInfoHolder.userInfo.getUid());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerAsksForAWellFormedPhoneFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.EXTRA_TOKEN, "register-rules-token");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.register_et_phone);

        // Clicking while the phone field is empty toasts the account_phone string.
        activity.findViewById(R.id.register_btn_get_code).performClick();
        assertEquals(activity.getString(R.string.account_phone), ShadowToast.getTextOfLatestToast());
        phone.setText("12800001234");
        // The number has eleven digits, yet the button stays disabled and the click yields the
        // erroe_phone string.
        assertFalse(activity.findViewById(R.id.register_btn_get_code).isEnabled());
        activity.findViewById(R.id.register_btn_get_code).performClick();
        assertEquals(activity.getString(R.string.erroe_phone), ShadowToast.getTextOfLatestToast());
        // No started activity is recorded, so a refused phone never reaches the code screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
