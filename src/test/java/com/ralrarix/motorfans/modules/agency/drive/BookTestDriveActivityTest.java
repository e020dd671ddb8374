/*
 * Reaches BookTestDriveActivity the way a rider does. openBookingFromTheStylesPage builds
 * MotorStyleDetailActivity from the style intent of
 * MotorStyleDetailActivityTest.styleOfCb400f(1011), waits for the model data, clicks llInfo4, then
 * builds the booking screen from the intent that click starts. Before each test,
 * ApplicationContext, LitePal and uid 1001 are set; after each test, only the uid is put back to
 * 0. One test fills in a name and phone and sends the form. The other changes the phone through
 * ChangePhoneDialog with an SMS code. Both tests reach into fields of the activities directly,
 * such as askButton and phoneText.
 */
package com.ralrarix.motorfans.modules.agency.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivity;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivityTest;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A signed-in rider taps "test ride" on a style's page: the booking page shows the model; the form
 * sent, the page says so and closes. Its mobile line asks for
 * a new number and sends it a code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookTestDriveActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // The uid is written straight onto the shared static user info, so signOut must reset it
        // or later tests would see a signed-in rider.
        IUserInfoHolder.userInfo.uid = 1001;
    }

    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
    }

    @Test
    public void booksATestRideOfTheStylesModel() throws InterruptedException {
        BookTestDriveActivity booking = openBookingFromTheStylesPage();
        // The car name is not typed here; it arrives through the intent chain started on the style
        // page.
        assertEquals("CB400F", ((TextView) booking.findViewById(R.id.tv_car_name)).getText().toString());
        assertEquals("立即预约", booking.askButton.getText().toString());
        ((EditText) booking.findViewById(R.id.et_name)).setText("张三");
        booking.phoneText.setText("13800000000");
        booking.askButton.performClick();
        AppLauncher.idleWhile(() -> !booking.isFinishing());
        // The latest toast text is used as the failure message, so a refusal from the server shows
        // up in the report.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), booking.isFinishing());
        assertEquals("预约成功，经销商会尽快联系您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMobileLineChangesTheNumberWithACode() throws InterruptedException {
        BookTestDriveActivity booking = openBookingFromTheStylesPage();
        booking.findViewById(R.id.ll_tele_container).performClick();
        // ShadowDialog.getLatestDialog returns the dialog the click just showed, which must be a
        // ChangePhoneDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangePhoneDialog);
        ((EditText) dialog.findViewById(R.id.change_phone_mobile)).setText("13900001111");
        TextView getCode = dialog.findViewById(R.id.change_phone_get_code);
        getCode.performClick();
        // The test waits while the get-code button is still enabled; the countdown text is checked
        // only once it is disabled.
        AppLauncher.idleWhile(getCode::isEnabled);
        // the countdown runs on real time
        assertTrue(getCode.getText().toString().matches("(60|59)秒后重发"));

        // the server knows the code was sent to that number: the booking takes the new number
        ((EditText) dialog.findViewById(R.id.change_phone_code)).setText("123456");
        // Committing sends the number and code. The dialog closes and phoneText takes the new
        // number only after the server accepts them.
        dialog.findViewById(R.id.change_phone_commit).performClick();
        AppLauncher.idleWhile(dialog::isShowing);
        assertFalse(dialog.isShowing());
        assertEquals("13900001111", booking.phoneText.getText().toString());
    }

    /**
     * Builds the booking screen through the style page, so its intent carries whatever that page
     * puts in it. The location preference is kept before the page is built so the page reads it
     * during setup.
     */
    private static BookTestDriveActivity openBookingFromTheStylesPage() throws InterruptedException {
        Intent style = MotorStyleDetailActivityTest.styleOfCb400f(1011);
        // the rider has asked dealers in a city before, so the form starts in the page's city
        SharePrefrenceUtil.getInstance().keep("car_key_ask_location_tag", Boolean.TRUE);
        MotorStyleDetailActivity page = Robolectric.buildActivity(MotorStyleDetailActivity.class, style).setup().get();
        // The click must wait for carModelInfo, the model data from the server, to be set.
        AppLauncher.idleWhile(() -> page.carModelInfo == null);
        page.llInfo4.performClick();
        // Idling runs any work the click queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BookTestDriveActivity.class.getName(), next.getComponent().getClassName());

        BookTestDriveActivity booking = Robolectric.buildActivity(BookTestDriveActivity.class, next).setup().get();
        // The booking screen is idled once more so work queued during its setup runs before the
        // tests read its views.
        shadowOf(Looper.getMainLooper()).idle();
        return booking;
    }
}
