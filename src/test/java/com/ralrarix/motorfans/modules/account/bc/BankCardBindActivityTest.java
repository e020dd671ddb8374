/*
 * Starts on MineUsedMotorActivity with uid 1002, clicks the entry found by its text in the page's
 * bar, and checks that it starts BankCardBindActivity. The bind page is built from that intent,
 * filled in and submitted. Once the page finishes, userInfo.bankAuthStatus must be 1. The review
 * page is then launched from the seller page and built from the next started intent. The test
 * waits until the review's number field is filled before comparing holder, bank and the card's
 * last digits.
 */
package com.ralrarix.motorfans.modules.account.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.MineUsedMotorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The seller's "bind the receiving account" entry opens the bank card binding; the bound card is
 * then what the review page shows (holder, bank, last four digits).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankCardBindActivityTest extends ServerScreenTest {

    @Test
    public void bindsTheCardThatTheReviewThenShows() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1002;
        MineUsedMotorActivity seller = Robolectric.buildActivity(MineUsedMotorActivity.class).setup().get();
        findExactly(seller.findViewById(R.id.usermotorpublish_bar), "绑定收款账户").performClick();
        Intent bind = shadowOf(seller).getNextStartedActivity();
        assertEquals(BankCardBindActivity.class.getName(), bind.getComponent().getClassName());

        BankCardBindActivity activity = Robolectric.buildActivity(BankCardBindActivity.class, bind).setup().get();
        ((EditText) activity.findViewById(R.id.bank_card_name)).setText("李明");
        ((EditText) activity.findViewById(R.id.bank_card_no)).setText("6222 0210 0112 3456 789");
        ((EditText) activity.findViewById(R.id.bank_card_bank)).setText("工商银行");
        // Submitting with all three fields filled is what lets the page finish; the wait below
        // polls for that.
        activity.findViewById(R.id.bank_card_submit).performClick();
        AppLauncher.idleWhile(() -> !activity.isFinishing());
        assertTrue(activity.isFinishing());
        // bankAuthStatus is read from the shared userInfo, so the submit path must write its
        // result back there.
        assertEquals(1, IUserInfoHolder.userInfo.bankAuthStatus);

        BankCardReviewActivity.launch(seller);
        BankCardReviewActivity review = Robolectric.buildActivity(BankCardReviewActivity.class,
                shadowOf(seller).getNextStartedActivity()).setup().get();
        TextView number = review.findViewById(R.id.bank_card_review_no);
        // The review fields stay empty until its request returns, so the wait keys on the number
        // field's length.
        AppLauncher.idleWhile(() -> number.getText().length() == 0);
        assertEquals("李明", ((TextView) review.findViewById(R.id.bank_card_review_holder)).getText().toString());
        assertEquals("工商银行", ((TextView) review.findViewById(R.id.bank_card_review_bank)).getText().toString());
        // The card is typed with spaces as "…3456 789", but only "6789" is checked. Its digits are
        // the number's last four, so a masked or regrouped display of the rest still passes.
        assertTrue(number.getText().toString().contains("6789"));
    }
}
