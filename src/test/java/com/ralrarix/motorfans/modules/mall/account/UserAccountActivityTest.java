/*
 * Starts the shared StubServer once for the class, signs user 1001 in through the static user info
 * and opens the wallet, with openWallet waiting until the usable amount has text. The test then
 * clicks the take button three times, changing nameCategory and alipayAccount between clicks, and
 * after each reads the next started activity to see which gate it reached. The test works only
 * because the wallet reads the user info at click time, and the name check comes before the
 * account check. signOut puts the static fields back after each test.
 */
package com.ralrarix.motorfans.modules.mall.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.iv.IdentityVerificationActivity;
import com.ralrarix.motorfans.modules.usedmotor.income.SetIncomeAccountActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The shop wallet (route /mall/account): shows the user's usable and unsettled commission; taking
 * money out first asks an unverified user to verify the real name, then a user without an Alipay
 * account to set one, and only then opens the withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserAccountActivityTest {

    @BeforeClass
    public static void startServer() {
        // This class does not extend ServerScreenTest, so it starts the server itself, once for
        // all its tests.
        StubServer.startShared();
    }

    @After
    public void signOut() {
        // userInfo is static and shared by all tests, so every field set here goes back to
        // signed-out values.
        IUserInfoHolder.userInfo.uid = 0;
        IUserInfoHolder.userInfo.nameCategory = null;
        IUserInfoHolder.userInfo.alipayAccount = null;
    }

    private UserAccountActivity openWallet() throws InterruptedException {
        UserAccountActivity activity = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        TextView usable = activity.findViewById(R.id.vUsableAmountTV);
        // Returns only once the usable amount has text, so callers can read the amounts at once.
        AppLauncher.idleWhile(() -> usable.getText().length() == 0);
        return activity;
    }

    @Test
    public void showsTheWalletAndChecksBeforeTakingOut() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.nameCategory = "2";
        // An empty string counts as no account.
        IUserInfoHolder.userInfo.alipayAccount = "";
        UserAccountActivity activity = openWallet();
        // Amounts from user 1001's data, shown with a ¥ sign and two decimals.
        assertEquals("¥ 42.24", ((TextView) activity.findViewById(R.id.vUsableAmountTV)).getText().toString());
        assertEquals("待结算 ¥36.57", ((TextView) activity.findViewById(R.id.vUnSettlementAmountTV)).getText().toString());

        // nameCategory "2" is not verified, so this first click goes to real-name verification.
        activity.findViewById(R.id.vTakeBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentityVerificationActivity.class.getName(), next.getComponent().getClassName());

        // Now verified but still without an account, the next click goes to setting the income
        // account.
        IUserInfoHolder.userInfo.nameCategory = "1";
        activity.findViewById(R.id.vTakeBtn).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetIncomeAccountActivity.class.getName(), next.getComponent().getClassName());

        // With both checks passed, the take page opens.
        IUserInfoHolder.userInfo.alipayAccount = "rider@alipay.example";
        activity.findViewById(R.id.vTakeBtn).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallAccountTakeActivity.class.getName(), next.getComponent().getClassName());
    }
}
