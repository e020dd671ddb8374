/*
 * Each test passes its own token to SignInPipe.getInstance and drives that pipe directly through
 * setState, forward or start. Handlers append labels to a list, and the list is compared with an
 * exact expected sequence, so both the order and the number of calls are checked. The start test
 * reads the opened page from the application's shadow and checks that the pipe's current state is
 * the fast-login state.
 */
package com.ralrarix.motorfans.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in flow's pipe: states calling the handlers of their aspect, and the start opening the
 * flow's first page for the token.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPipeTest {

    @Test
    public void finishCallsTheRegisteredHandlerThenEveryAppendedOneEvenWhenOneRemovesItself() {
        SignInPipe pipe = SignInPipe.getInstance("token-finish");
        List<String> calls = new ArrayList<>();
        pipe.registerAspectHandler("ASPECT_FINISH", p -> calls.add("registered"));
        // A lambda cannot name itself while it is being defined, so the handler is stored in a
        // one-element array that it reads back when it removes itself.
        SignInPipe.AspectHandler[] self = new SignInPipe.AspectHandler[1];
        self[0] = p -> {
            calls.add("first screen closes");
            p.removeAppendAspectHandler("ASPECT_FINISH", self[0]);
        };
        pipe.appendAspectHandler("ASPECT_FINISH", self[0]);
        pipe.appendAspectHandler("ASPECT_FINISH", p -> calls.add("second screen closes"));

        // The first finish calls "registered", then the self-removing handler, then the second
        // handler; removing itself during that pass does not skip the second one. The second
        // finish calls "registered" and the one appended handler left, giving the five entries
        // asserted.
        pipe.setState(pipe.getFinishState());
        pipe.setState(pipe.getFinishState());

        assertEquals(List.of("registered", "first screen closes", "second screen closes",
                "registered", "second screen closes"), calls);
        assertSame(pipe.getFinishState(), pipe.currentState());
    }

    @Test
    public void forwardMarksTheStateAsEnteredGoingForwardAndOnlyItsAspectRuns() {
        SignInPipe pipe = SignInPipe.getInstance("token-forward");
        List<String> calls = new ArrayList<>();
        pipe.registerAspectHandler("ASPECT_REGISTER", p -> calls.add("register"));
        pipe.registerAspectHandler("ASPECT_WECHAT_LOGIN", p -> calls.add("wechat"));

        pipe.forward(pipe.getWechatLoginState());
        // After the wechat handler is set to null, a second "wechat" entry would show the old
        // handler still ran. "register" must stay absent, because only the entered state's aspect
        // is expected to run.
        pipe.registerAspectHandler("ASPECT_WECHAT_LOGIN", null);
        pipe.forward(pipe.getWechatLoginState());

        assertEquals(List.of("wechat"), calls);
        assertEquals(2, pipe.currentState().direction);
        assertSame(pipe.getWechatLoginState(), pipe.launchState());
    }

    @Test
    public void startOpensTheFirstPageWithTheToken() {
        Application app = RuntimeEnvironment.getApplication();
        SignInPipe pipe = SignInPipe.getInstance("token-start");

        // start receives the application, not an activity, so the opened page's intent is taken
        // from the application's shadow.
        pipe.start(app);

        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.account.login.FastLoginActivity",
                opened.getComponent().getClassName());
        assertEquals("token-start", opened.getStringExtra("extra_str_token"));
        assertSame(pipe.getFastLoginState(), pipe.currentState());
    }
}
