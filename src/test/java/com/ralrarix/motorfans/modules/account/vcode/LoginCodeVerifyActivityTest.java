package com.ralrarix.motorfans.modules.account.vcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.SignInPipe;
import com.ralrarix.motorfans.ui.widget.edit.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The code screen of the quick sign-in (phone and SMS code; nothing in the tree opens it): once the
 * six digits are typed it signs in the account of that phone and ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeVerifyActivityTest extends ServerScreenTest {

    @Test
    public void signsInTheAccountOfThePhoneOnceTheCodeIsTyped() throws InterruptedException {
        SignInPipe pipe = SignInPipe.getInstance("login-code-test-token");
        pipe.setVerifyPhone("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCodeVerifyActivity.class)
                .putExtra("extra_str_token", "login-code-test-token");
        LoginCodeVerifyActivity activity = Robolectric.buildActivity(LoginCodeVerifyActivity.class, intent).setup().get();

        VerificationCodeView code = activity.findViewById(R.id.code_verify_code);
        // The typed digits stand out on the screen's dark background.
        assertTrue(Color.red(code.first().getCurrentTextColor()) > 0xC0);
        for (int i = 0; i < VerificationCodeView.CODE_LENGTH; i++) {
            ((EditText) code.getChildAt(i)).setText(String.valueOf(9 - i));
        }
        shadowOf(Looper.getMainLooper()).idle();
        AppLauncher.idleWhile(() -> IUserInfoHolder.userInfo.getUid() != 1001);

        assertEquals(1001, IUserInfoHolder.userInfo.getUid());
        assertSame(pipe.getFinishState(), pipe.currentState());
    }
}
