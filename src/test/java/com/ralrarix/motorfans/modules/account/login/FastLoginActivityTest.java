/*
 * Drives the sign-in pages one at a time: each page is picked out of the intents the application
 * started, built with Robolectric, and then acted on. The helper next links one page to the
 * following one. sendCode fills in a phone number and asks for a code. type enters a code one
 * digit per field of the VerificationCodeView. The first test begins on MTMainActivity's mine tab
 * and, after signing in as uid 1001, waits for the news fragment and the follow list to fill. The
 * other two tests start the flow through SignInPipe, each with its own token.
 */
package com.ralrarix.motorfans.modules.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.message.IndexChatListFragment;
import com.ralrarix.motorfans.message.chat.MessageNewListFragment;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.SignInPipe;
import com.ralrarix.motorfans.modules.account.register.RegisterActivity;
import com.ralrarix.motorfans.modules.account.vcode.LoginCodeVerifyActivity;
import com.ralrarix.motorfans.modules.account.vcode.RegisterCodeVerifyActivity;
import com.ralrarix.motorfans.ui.widget.edit.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in flow's first page: the SMS code sent to a known number signs its account in (and the
 * main screen's follow and news tabs then show the user's content), a new number registers through
 * it, and a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FastLoginActivityTest extends ServerScreenTest {

    /** Waits for the app to start the page (passing over the others it starts), then shows it. */
    private static <T extends Activity> T next(Class<T> page) throws InterruptedException {
        // Intents are read from the application's shadow rather than from one activity's shadow,
        // so pages started from any page in the flow are seen. getNextStartedActivity takes each
        // intent off the queue, so intents for other pages are passed over and dropped.
        Application app = RuntimeEnvironment.getApplication();
        // The one-element array lets the lambda keep the matching intent for use after the wait.
        Intent[] started = new Intent[1];
        AppLauncher.idleWhile(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && new ComponentName(app, page).equals(intent.getComponent())) started[0] = intent;
            return started[0] == null;
        });
        // If the wait ends without the intent, this assert names the page instead of letting
        // buildActivity fail on a null intent.
        assertNotNull(page.getName() + " was not started", started[0]);
        return Robolectric.buildActivity(page, started[0]).setup().get();
    }

    private static LoginCodeVerifyActivity sendCode(FastLoginActivity page, String phone) throws InterruptedException {
        ((EditText) page.findViewById(R.id.fast_login_et_phone)).setText(phone);
        page.findViewById(R.id.fast_login_btn_get_code).performClick();
        return next(LoginCodeVerifyActivity.class);
    }

    private static void type(Activity page, String code) {
        VerificationCodeView view = page.findViewById(R.id.code_verify_code);
        // Sets one child EditText per character. For example, "987654" fills children 0 to 5 with
        // one digit each, so the view must hold at least as many fields as the code has digits.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) view.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // One idle lets the listeners fired by the typed digits run before the caller starts its
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signsInByCodeFromTheMineTabAndFillsTheFollowAndNewsTabs() throws InterruptedException {
        MTMainActivity main = Robolectric.buildActivity(MTMainActivity.class).setup().get();
        // The news tab is visited before the mine tab, so the fragment fetched by tag after
        // sign-in already exists when it is read.
        main.switchTab(MTMainActivity.TAB_NEWS);
        main.switchTab(MTMainActivity.TAB_MINE);
        RecyclerView mine = main.findViewById(R.id.mine_index_rv);
        layOut(mine, 1080, 1920);
        // Rows of the mine list exist only after the layout above; the first row holds the sign-in
        // entrance clicked here.
        mine.getChildAt(0).findViewById(R.id.vh_login_entrance).performClick();
        FastLoginActivity page = next(FastLoginActivity.class);
        LoginCodeVerifyActivity check = sendCode(page, "13800000001");
        // The typed digits stand out on the screen's dark background.
        assertTrue(Color.red(((VerificationCodeView) check.findViewById(R.id.code_verify_code)).first().getCurrentTextColor()) > 0xC0);
        type(check, "987654");
        // Waits for uid 1001, the account behind the known number, to appear in the shared
        // userInfo. By then the first sign-in page must be finishing as well.
        AppLauncher.idleWhile(() -> IUserInfoHolder.userInfo.getUid() != 1001);
        assertEquals(1001, IUserInfoHolder.userInfo.getUid());
        assertTrue(page.isFinishing());

        MessageNewListFragment news = ((IndexChatListFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_2")).chatFragment;
        RecyclerView follow = main.findViewById(R.id.follow_user_rv);
        // Keeps waiting until the news list is no longer empty and the follow list has grown past
        // one row.
        AppLauncher.idleWhile(() -> news.checkDatesIsEmpty() || follow.getAdapter().getItemCount() <= 1);
        assertFalse(news.checkDatesIsEmpty());
        // signed out, the follow tab holds one row (the recommended circles)
        assertTrue(follow.getAdapter().getItemCount() > 1);
    }

    @Test
    public void registersANewNumber() throws InterruptedException {
        // The flow starts through the pipe with a fresh token rather than from the main screen.
        // next then catches FastLoginActivity among the application's started intents.
        SignInPipe.getInstance("fast-login-register").start(RuntimeEnvironment.getApplication());
        next(FastLoginActivity.class).findViewById(R.id.fast_login_tv_register).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.register_et_phone)).setText("13600000026");
        register.findViewById(R.id.register_btn_get_code).performClick();
        type(next(RegisterCodeVerifyActivity.class), "987654");
        // The test waits on hasLogin rather than on a uid, because the new account's uid comes
        // from the server. The mobile number then shows which account was signed in.
        AppLauncher.idleWhile(() -> !IUserInfoHolder.userInfo.hasLogin());
        assertEquals("13600000026", IUserInfoHolder.userInfo.getMobile());
        assertTrue(register.isFinishing());
    }

    @Test
    public void refusesAWrongCode() throws InterruptedException {
        SignInPipe.getInstance("fast-login-wrong-code").start(RuntimeEnvironment.getApplication());
        LoginCodeVerifyActivity check = sendCode(next(FastLoginActivity.class), "13800000001");
        type(check, "123456");
        // The refusal shows up as a toast, so the wait keys on that toast's text. Afterwards,
        // nobody must be signed in and the code page must still be open.
        AppLauncher.idleWhile(() -> !"验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(IUserInfoHolder.userInfo.hasLogin());
        assertFalse(check.isFinishing());
    }
}
