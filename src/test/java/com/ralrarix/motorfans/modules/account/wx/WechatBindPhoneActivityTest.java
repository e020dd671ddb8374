/*
 * Drives WechatBindPhoneActivity from its Launcher. With uid 1005 set on IUserInfoHolder.userInfo
 * and a SignInPipe under a token, the test enters a phone, asks for a code, types the code and
 * confirms. It then expects the activity to have finished, the user info to hold the token and
 * mobile number the server returned, and the pipe to sit in its finish state.
 */
package com.ralrarix.motorfans.modules.account.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.SignInPipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A WeChat user whose account has no phone yet (the server's WeChat answer, which the WeChat SDK
 * gives only with WeChat installed) binds one with an SMS code, is signed in, and the flow ends.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatBindPhoneActivityTest extends ServerScreenTest {

    @Test
    public void bindingThePhoneSignsTheWechatUserIn() throws InterruptedException {
        // The uid is set straight on the shared static user info before launch. The expected token
        // below contains the same 1005.
        IUserInfoHolder.userInfo.uid = 1005;
        SignInPipe pipe = SignInPipe.getInstance("wechat-bind-test-token");
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric records the intent that Launcher.start sends through the application
        // context. The next line takes that recorded intent and builds the activity from it.
        WechatBindPhoneActivity.Launcher.start(app, pipe.getToken());
        WechatBindPhoneActivity activity = Robolectric.buildActivity(WechatBindPhoneActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        ((EditText) activity.findViewById(R.id.bind_phone_et_phone)).setText("13800001005");
        activity.findViewById(R.id.bind_phone_btn_code).performClick();
        // Idling lets the code request queued by the click run before the code field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.bind_phone_et_code)).setText("604417");
        activity.findViewById(R.id.bind_phone_btn_sure).performClick();
        // The code check and sign-in answer arrive after the click, so the test waits until the
        // activity starts finishing.
        AppLauncher.idleWhile(() -> !activity.isFinishing());

        assertTrue(activity.isFinishing());
        assertEquals("tk-1005-c27e4d", IUserInfoHolder.userInfo.getToken());
        assertEquals("13800001005", IUserInfoHolder.userInfo.getMobile());
        // assertSame compares identity, so the current state must be the very object
        // getFinishState returns.
        assertSame(pipe.getFinishState(), pipe.currentState());
    }
}
