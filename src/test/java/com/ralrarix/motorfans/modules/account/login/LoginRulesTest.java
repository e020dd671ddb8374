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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in form's checks: the button waits for both fields, an empty field is named without a
 * request, and a password the server rejects shows its message and signs nobody in.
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
        assertFalse(activity.findViewById(R.id.account_login_btn_login).isEnabled());
        activity.findViewById(R.id.account_login_btn_login).performClick();
        assertEquals(activity.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());

        account.setText("");
        password.setText("123456");
        activity.findViewById(R.id.account_login_btn_login).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        account.setText("rider_wang");
        password.setText("654321");
        assertTrue(activity.findViewById(R.id.account_login_btn_login).isEnabled());
        activity.findViewById(R.id.account_login_btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppLauncher.idleWhile(() -> !"用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, IUserInfoHolder.userInfo.getUid());
        assertFalse(activity.isFinishing());
    }
}
