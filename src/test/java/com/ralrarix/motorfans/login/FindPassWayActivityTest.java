/*
 * Opens the login screen with a token extra and follows its forget-password button to a for-result
 * start of the phone reset screen, which is built from the captured intent. The test requests a
 * code, types the code and a new password, submits, and idles until the screen finishes. Success
 * means the shared user record carries uid 1001, the reset screen's result is OK and the login
 * screen is finishing.
 */
package com.ralrarix.motorfans.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The login screen's "forgot password": the account's phone gets an SMS code, the new password is
 * set with it (the server finds the account by the encrypted phone) and signs the user in, and the
 * login screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPassWayActivityTest extends ServerScreenTest {

    @Test
    public void resetsThePasswordBySmsCodeAndSignsIn() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_str_token", "find-pass-way-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.account_login_btn_forget_pwd).performClick();
        ShadowActivity.IntentForResult forgot = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FindPassWayActivity.class.getName(), forgot.intent.getComponent().getClassName());

        FindPassWayActivity activity = Robolectric.buildActivity(FindPassWayActivity.class, forgot.intent).setup().get();
        ((EditText) activity.findViewById(R.id.find_pass_way_et_phone)).setText("13800000001");
        // Nothing waits for the code request here; the code is typed at once and only the submit
        // below is waited on.
        activity.findViewById(R.id.find_pass_way_btn_code).performClick();
        ((EditText) activity.findViewById(R.id.find_pass_way_et_code)).setText("380412");
        ((EditText) activity.findViewById(R.id.find_pass_way_et_pwd)).setText("123456");
        activity.findViewById(R.id.find_pass_way_btn_sure).performClick();
        AppLauncher.idleWhile(() -> !activity.isFinishing());

        assertEquals(1001, IUserInfoHolder.userInfo.getUid());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // No result is handed back to the login screen in this test, so its finishing does not
        // come through onActivityResult.
        assertTrue(login.isFinishing());
    }
}
