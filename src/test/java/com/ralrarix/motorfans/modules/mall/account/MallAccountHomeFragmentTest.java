/*
 * Signs in a verified user with a payout account, opens the wallet and waits for its usable
 * amount, follows the take button's intent into the take activity, enters an amount and submits.
 * After the take page finishes it reads the same wallet TextView again, so the wallet must update
 * it while it stays open. signOut resets the static user info after each test so it does not leak
 * into others.
 */
package com.ralrarix.motorfans.modules.mall.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The wallet page that UserAccountActivity (/mall/account) hosts: money taken out on the take page
 * comes off the usable amount it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallAccountHomeFragmentTest extends ServerScreenTest {

    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
        IUserInfoHolder.userInfo.nameCategory = null;
        IUserInfoHolder.userInfo.alipayAccount = null;
    }

    @Test
    public void takingMoneyOutLowersTheUsableAmount() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1003;
        // nameCategory "1" with a non-empty payout account passes both checks, so the take button
        // goes straight to the take page.
        IUserInfoHolder.userInfo.nameCategory = "1";
        IUserInfoHolder.userInfo.alipayAccount = "rider1003@alipay.example";
        UserAccountActivity wallet = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        TextView usable = wallet.findViewById(R.id.vUsableAmountTV);
        // Empty text means the wallet's data has not been shown yet.
        AppLauncher.idleWhile(() -> usable.getText().length() == 0);
        assertEquals("¥ 60.00", usable.getText().toString());

        wallet.findViewById(R.id.vTakeBtn).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        MallAccountTakeActivity take = Robolectric.buildActivity(MallAccountTakeActivity.class, intent).setup().get();
        ((EditText) take.findViewById(R.id.et_mall_take_amount)).setText("25");
        take.findViewById(R.id.btn_mall_take).performClick();
        // Waits until the take page calls finish after the submit.
        AppLauncher.idleWhile(() -> !take.isFinishing());

        // 60.00 less the 25 taken out is 35.00.
        assertEquals("¥ 35.00", usable.getText().toString());
    }
}
