/*
 * Gives the current user a mobile number and opens style 1011's page. It taps "加微信" on the dealer
 * list that StyleAgencyListFragmentTest.dealersOfStyle waits for, then takes the latest dialog
 * shown. With a bound mobile, the dialog should show the WeChat id in vKnowBtn and hide the
 * bind-phone row. Copying should close the dialog and leave the id on the system clipboard.
 */
package com.ralrarix.motorfans.cars.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivity;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivityTest;
import com.ralrarix.motorfans.cars.style.StyleAgencyListFragmentTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dealer row's "加微信" (on a style page's dealer tab) opens the dealer's WeChat dialog; a user with
 * a bound mobile copies the WeChat id that the server gives for the dealer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgencyWeChatDialogTest extends ServerScreenTest {

    @After
    public void signOut() {
        // IUserInfoHolder.userInfo is shared static state, so the mobile is cleared after each
        // test and the following tests start without one.
        IUserInfoHolder.userInfo.mobile = null;
    }

    @Test
    public void copiesTheDealersWeChatId() throws InterruptedException {
        // The dialog is expected to hide vBindPhoneLL only for a user whose mobile is set, so the
        // mobile is set before the page is built.
        IUserInfoHolder.userInfo.mobile = "13800138000";
        MotorStyleDetailActivity style = Robolectric.buildActivity(MotorStyleDetailActivity.class,
                MotorStyleDetailActivityTest.styleOfCb400f(1011)).setup().get();
        View dealers = StyleAgencyListFragmentTest.dealersOfStyle(style);
        find(dealers, "加微信").performClick();

        // ShadowDialog.getLatestDialog returns the most recently shown dialog. The cast fails the
        // test if the tap opened any other kind of dialog.
        AgencyWeChatDialog dialog = (AgencyWeChatDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("bj_honda_moto", ((TextView) dialog.findViewById(R.id.vKnowBtn)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.vBindPhoneLL).getVisibility());

        dialog.findViewById(R.id.vWeChatCopy).performClick();
        // Copying is expected to dismiss the dialog, so the test waits until it stops showing
        // before reading the clipboard.
        AppLauncher.idleWhile(dialog::isShowing);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bj_honda_moto", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
