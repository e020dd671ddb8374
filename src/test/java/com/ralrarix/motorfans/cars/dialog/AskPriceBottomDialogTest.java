/*
 * Drives a style page's "询底价" sheet for a user in the ask-price test's plan B. openSheet signs in
 * user 1001 and marks a city as asked before. It opens style 1011 and waits until the sheet
 * reports three chosen dealers. ask fills the name and phone, sends the ask, and returns the asks
 * stored on the stub server. The first test checks the brand, the city and the shop ids
 * "501,502,503". The second test deselects one dealer in AskPriceAgencyChooseActivity, feeds its
 * result back to the style page, and expects the next ask to carry only "501,502".
 */
package com.ralrarix.motorfans.cars.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrarix.abtest.AbTestManager;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.price.AskPriceAgencyChooseActivity;
import com.ralrarix.motorfans.cars.price.AskPriceSuccessActivity;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivity;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivityTest;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.StubServer;

/**
 * A style page's "询底价" for a user in the ask-price test's plan B opens the ask sheet: it asks the
 * city's dealers for the style (AskPriceBottomDialog), and its dealer row lets the user pick which
 * of them (AskPriceAgencyChooseActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AskPriceBottomDialogTest extends ServerScreenTest {

    /**
     * Set by openSheet. ask reads the started activities from this field, so openSheet must run
     * before ask.
     */
    private MotorStyleDetailActivity style;

    /** Signed in as a plan-B user who asked in a city before; the ask sheet of style 1011 with its dealers. */
    private AskPriceBottomDialog openSheet() throws InterruptedException {
        // The uid and the A/B user id are set to the same user, "1001", and the
        // remembered-location flag makes the sheet ask the city's dealers at once.
        IUserInfoHolder.userInfo.uid = 1001;
        AbTestManager.getInstance().refreshUserId("1001");
        SharePrefrenceUtil.getInstance().keep("car_key_ask_location_tag", Boolean.TRUE);
        style = Robolectric.buildActivity(MotorStyleDetailActivity.class,
                MotorStyleDetailActivityTest.styleOfCb400f(1011)).setup().get();
        // Waiting for the model info before the tap matters: the style page ignores "询底价" while
        // its style has not loaded, as MotorStyleDetailActivityTest shows.
        AppLauncher.idleWhile(() -> style.getCarModelInfoEntity() == null);
        style.llAskPrice.performClick();
        AskPriceBottomDialog sheet = style.askPriceDialog;
        // The sheet's dealer-count text is expected to start with "已选择3" once the three dealers
        // 501, 502 and 503 are in. The flow depends on this wait.
        AppLauncher.idleWhile(() -> !agencyCount(sheet).startsWith("已选择3"));
        return sheet;
    }

    /**
     * Reads the text of vAgencyCntTV, which shows how many dealers are chosen, for example
     * "已选择2家经销商".
     */
    private static String agencyCount(AskPriceBottomDialog sheet) {
        return ((TextView) sheet.findViewById(R.id.vAgencyCntTV)).getText().toString();
    }

    /** Fills the form and sends the ask; returns the asks the server got. */
    private List<JsonObject> ask(AskPriceBottomDialog sheet) throws InterruptedException {
        ((EditText) sheet.findViewById(R.id.vNameET)).setText("王小明");
        ((TextView) sheet.findViewById(R.id.vTeleTV)).setText("13800138000");
        // Sending is expected to start AskPriceSuccessActivity. Until it does, the
        // started-activity queue stays empty.
        sheet.findViewById(R.id.vAskTV).performClick();
        // peekNextStartedActivity leaves the intent in the queue. The next line takes it out with
        // getNextStartedActivity and checks that it is the success page.
        AppLauncher.idleWhile(() -> shadowOf(style).peekNextStartedActivity() == null);
        assertEquals(AskPriceSuccessActivity.class.getName(),
                shadowOf(style).getNextStartedActivity().getComponent().getClassName());
        // Returns every stored "carAsks" item from the shared stub server. Callers therefore test
        // with anyMatch rather than a count.
        return StubServer.startShared().store().items("carAsks");
    }

    @Test
    public void sheetAsksTheCitysDealersForTheStyle() throws InterruptedException {
        AskPriceBottomDialog sheet = openSheet();
        assertTrue(sheet.isShowing());
        assertEquals("本田", ((TextView) sheet.findViewById(R.id.vBrandTV)).getText().toString());
        assertEquals("北京市", ((TextView) sheet.findViewById(R.id.vCityTV)).getText().toString());

        List<JsonObject> asks = ask(sheet);
        // An ask matches only if it is for carId "1011" and its shopIds are exactly the three
        // dealers in that order, joined by commas.
        assertTrue(asks.stream().anyMatch(a -> a.has("shopIds") && "1011".equals(a.get("carId").getAsString())
                && "501,502,503".equals(a.get("shopIds").getAsString())));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void agencyChooserNarrowsTheDealersAsked() throws InterruptedException {
        AskPriceBottomDialog sheet = openSheet();
        sheet.findViewById(R.id.vAgencyLL).performClick();
        // The dealer row starts the chooser for a result. The recorded intent is kept so it can be
        // used to build the chooser and to deliver the result back.
        ShadowActivity.IntentForResult chooser = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(AskPriceAgencyChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // Robolectric also records the for-result start in the plain started-activity queue.
        // Taking it out here keeps ask's peek from seeing the chooser instead of the success page.
        shadowOf(style).getNextStartedActivity();

        AskPriceAgencyChooseActivity page = Robolectric.buildActivity(AskPriceAgencyChooseActivity.class, chooser.intent)
                .setup().get();
        View list = page.findViewById(R.id.id_recyclerview);
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 1920);
            return find(list, "川崎上海直营店") == null;
        });
        View row = find(list, "川崎上海直营店");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        page.findViewById(R.id.tv_confirm).performClick();
        assertTrue(page.isFinishing());

        // receiveResult hands the chooser's result intent to the style page under the original
        // request. The sheet's count then drops from 3 to 2.
        shadowOf(style).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("已选择2家经销商", agencyCount(sheet));
        assertTrue(ask(sheet).stream().anyMatch(a -> a.has("shopIds") && "501,502".equals(a.get("shopIds").getAsString())));
    }
}
