/*
 * Drives GiftSendDialog directly inside a bare activity. The test presses the minus and plus
 * buttons and reads the count label after each run of clicks. It then presses send while the user
 * has too little energy. The static user info is set before the dialog opens and cleared
 * afterwards.
 */
package com.ralrarix.motorfans.common.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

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
 * The gift sheet's count stays within 1..99, and a count whose energy (10 a gift) the user lacks
 * shows the "not enough energy" hint and spends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftCountRulesTest extends ServerScreenTest {

    /**
     * userInfo is static and shared across tests, so it is reset after each one.
     */
    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
        IUserInfoHolder.userInfo.available = 0;
    }

    /**
     * Clicks the view the given number of times and returns the count label's text after the last
     * click.
     */
    private static String click(GiftSendDialog dialog, int id, int times) {
        for (int i = 0; i < times; i++) dialog.findViewById(id).performClick();
        return ((TextView) dialog.findViewById(R.id.tv_cnt)).getText().toString();
    }

    @Test
    public void keepsTheCountInRangeAndChecksTheEnergy() {
        IUserInfoHolder.userInfo.uid = 1001;
        // 30 energy pays for three gifts at 10 each.
        IUserInfoHolder.userInfo.available = 30;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GiftSendDialog dialog = new GiftSendDialog(host, "1006", "1002", "moment_detail", false, 0);
        dialog.show();

        // Minus at the starting count of 1 leaves it at 1, the lower bound.
        assertEquals("1", click(dialog, R.id.tv_minus, 1));
        // 100 presses from 1 would reach 101; the count stops at 99.
        assertEquals("99", click(dialog, R.id.tv_plus, 100));
        // 99 − 95 = 4 gifts, which cost 40, more than the 30 available.
        assertEquals("4", click(dialog, R.id.tv_minus, 95));

        dialog.findViewById(R.id.btn_send).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_empty_hint).getVisibility());
        // The failed send leaves the energy at 30.
        assertEquals(30, IUserInfoHolder.userInfo.available);
    }
}
