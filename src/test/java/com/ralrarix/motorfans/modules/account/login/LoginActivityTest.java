/*
 * Drives LoginActivity under Robolectric against the shared StubServer. One test types a user name
 * and password, clicks sign-in and waits for the held user info to take uid 1001. The other
 * appends a space to the account field and checks the text stays unchanged. StubServer.startShared
 * runs once before the class. After each test, signOut copies a fresh UserInfoEntity over the
 * static IUserInfoHolder.userInfo, so a sign-in from one test does not carry into the next.
 */
package com.ralrarix.motorfans.modules.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.SpannableString;
import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The sign-in screen signs the user in with a user name and password the server knows, then closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @After
    public void signOut() {
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    @Test
    public void signsInWithUserNameAndPassword() throws InterruptedException {
        // Each test builds the activity from an intent whose "extra_str_token" extra carries a
        // token string of the test's own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_str_token", "login-test-token");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.account_login_et_account)).setText("rider_wang");
        ((EditText) activity.findViewById(R.id.account_login_et_pwd)).setText("123456");
        activity.findViewById(R.id.account_login_btn_login).performClick();
        // Idling the main looper runs the work the click queued on the main thread. The server's
        // answer may land later, so the test still waits on the uid below.
        shadowOf(Looper.getMainLooper()).idle();

        AppLauncher.idleWhile(() -> IUserInfoHolder.userInfo.getUid() != 1001);
        // The held user info is checked against the values the server returns for this account,
        // not against the typed fields.
        assertEquals(1001, IUserInfoHolder.userInfo.getUid());
        assertEquals("rider_wang", IUserInfoHolder.userInfo.getUsername());
        // isFinishing being true shows the screen closed itself after a successful sign-in.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSpaceFromTheKeyboardStaysOutOfTheAccount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_str_token", "login-test-token");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        EditText account = activity.findViewById(R.id.account_login_et_account);
        account.setText("rider_wang");
        // a keyboard commits its text as a spanned character sequence, not a plain String
        account.getText().append(new SpannableString(" "));
        // Appending to the Editable sends the space through the field's own input handling, so the
        // expected text is the name with no trailing space.
        assertEquals("rider_wang", account.getText().toString());
    }
}
