/*
 * Checks PwdLoginCodeVerifyActivity. A SignInPipe fetched under a token is loaded with an account,
 * a hex digest string for the password and the phone to verify. The activity is then opened with
 * the same token in its "extra_str_token" extra and fed one digit per code box. The intent carries
 * only the token, which ties the activity to the pipe filled just before. After each test, signOut
 * overwrites IUserInfoHolder.userInfo with a fresh UserInfoEntity.
 */
package com.ralrarix.motorfans.modules.account.vcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.SignInPipe;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.ui.widget.edit.VerificationCodeView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * When the server asks a password sign-in for a code, the code screen signs in with the account,
 * the password and the code once all six digits are typed.
 */
@RunWith(RobolectricTestRunner.class)
public class PwdLoginCodeVerifyActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @After
    public void signOut() {
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    @Test
    public void signsInOnceTheCodeIsTyped() throws InterruptedException {
        // getInstance is keyed by the token string. The same string goes into the intent below, so
        // both sides reach one pipe.
        SignInPipe pipe = SignInPipe.getInstance("pwd-code-test-token");
        pipe.setN("rider_wang");
        pipe.setP("e10adc3949ba59abbe56e057f20f883e");
        pipe.setVerifyPhone("13800001234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PwdLoginCodeVerifyActivity.class)
                .putExtra("extra_str_token", "pwd-code-test-token");
        PwdLoginCodeVerifyActivity activity =
                Robolectric.buildActivity(PwdLoginCodeVerifyActivity.class, intent).setup().get();

        VerificationCodeView code = activity.findViewById(R.id.code_verify_code);
        // Writes the digits 1 through CODE_LENGTH into the view's child EditTexts in order. For
        // six boxes the typed code reads 123456.
        for (int i = 0; i < VerificationCodeView.CODE_LENGTH; i++) {
            ((EditText) code.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        // Idling runs the work queued by the text changes before the wait on the uid begins.
        shadowOf(Looper.getMainLooper()).idle();

        AppLauncher.idleWhile(() -> IUserInfoHolder.userInfo.getUid() != 1001);
        // Uid 1001 and the user name come from the server's answer to the pipe's account, password
        // and code.
        assertEquals(1001, IUserInfoHolder.userInfo.getUid());
        assertEquals("rider_wang", IUserInfoHolder.userInfo.getUsername());
    }
}
