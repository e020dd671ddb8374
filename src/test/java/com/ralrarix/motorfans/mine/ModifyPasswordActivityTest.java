/*
 * Before each test, @Before writes a uid and passwordFlg into the shared userInfo. The fill helper
 * builds the page and types the same old password and SMS code every time, so each test varies
 * only the two new-password fields. The first test checks the forgot-password entry and then
 * confirms, waiting for the page to finish and for userInfo.havePwd to become 1. The second test
 * confirms with two different entries and idles the main looper only once before checking the
 * toast and that the page is still open.
 */
package com.ralrarix.motorfans.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the password (nothing in the tree opens this page): the old password,
 * the new one twice and the SMS code change it on the server; "forgot password" opens the reset
 * choice; two different new passwords are refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest extends ServerScreenTest {

    @Before
    public void signIn() {
        IUserInfoHolder.userInfo.uid = 1002;
        IUserInfoHolder.userInfo.passwordFlg = 1;
    }

    /**
     * Returns the page after setup with all four fields filled but nothing clicked, so each caller
     * chooses the action and how long to wait.
     */
    private static ModifyPasswordActivity fill(String newPassword, String again) {
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText("moto_li_2023");
        ((EditText) activity.findViewById(R.id.et_pwd1)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.et_pwd2)).setText(again);
        ((EditText) activity.findViewById(R.id.et_code)).setText("318540");
        return activity;
    }

    @Test
    public void changesThePasswordAndForgotOpensTheReset() throws InterruptedException {
        ModifyPasswordActivity activity = fill("moto_li_2026", "moto_li_2026");
        // The forgot-password entry is found by its text inside the toolbar. Its started intent is
        // read right after the click, so the intent checked is the one this click started for a
        // result.
        findExactly(activity.findViewById(R.id.tool_bar), "忘记密码").performClick();
        assertEquals(FindPassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        activity.findViewById(R.id.btn_sure).performClick();
        AppLauncher.idleWhile(() -> !activity.isFinishing());
        assertTrue(activity.isFinishing());
        // havePwd reaching 1 shows that the reply was written back into the shared userInfo, not
        // only that the page closed.
        assertEquals(1, IUserInfoHolder.userInfo.havePwd);
    }

    @Test
    public void twoDifferentNewPasswordsAreRefused() {
        ModifyPasswordActivity activity = fill("moto_li_2026", "moto_li_2062");
        activity.findViewById(R.id.btn_sure).performClick();
        // The main looper is idled once instead of polling, so the toast and the still-open page
        // must follow from the click alone, with no server round trip.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast("两次密码输入不一致"));
        assertFalse(activity.isFinishing());
    }
}
