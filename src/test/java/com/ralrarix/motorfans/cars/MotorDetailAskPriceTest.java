/*
 * Walks the ask-price flow across three screens: the model page for good 101, the
 * MotorAskPriceActivity its bottom button starts, and the AskPriceSuccessActivity started after
 * submitting. The router, a user id and an earlier-city flag are set up before the model page is
 * built. After submitting, the test checks which screen was started and what the StubServer
 * stored.
 */
package com.ralrarix.motorfans.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.price.AskPriceSuccessActivity;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * The model page's bottom "询底价" asks about the model's first style: the request that the ask page
 * submits names that style, and the success page follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorDetailAskPriceTest extends ServerScreenTest {

    @Test
    public void bottomAskSubmitsTheModelsFirstStyle() throws InterruptedException {
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
        // Sets a uid on the shared user info. ServerScreenTest's @After signOut copies a new
        // UserInfoEntity onto that holder after the test.
        IUserInfoHolder.userInfo.uid = 1001;
        // the user asked in a city before
        SharePrefrenceUtil.getInstance().keep("car_key_ask_location_tag", Boolean.TRUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotorDetailActivity2.class)
                .putExtra(MotorDetailActivity2.EXTRA_GOOD_ID, "101");
        MotorDetailActivity2 model = Robolectric.buildActivity(MotorDetailActivity2.class, intent).setup().get();
        // The button is clicked only after the pager has an adapter, which the test takes as the
        // sign that the model's data has arrived.
        AppLauncher.idleWhile(() -> model.viewPager.getAdapter() == null);

        model.vAskPriceTV.performClick();
        Intent ask = shadowOf(model).getNextStartedActivity();
        MotorAskPriceActivity page = Robolectric.buildActivity(MotorAskPriceActivity.class, ask).setup().get();
        page.nameEdit.setText("王小明");
        page.phoneText.setText("13800138000");
        page.askButton.performClick();
        // The submit goes to the server, so the test idles until the page starts its next
        // activity. peek leaves that intent queued for the get on the next line.
        AppLauncher.idleWhile(() -> shadowOf(page).peekNextStartedActivity() == null);

        assertEquals(AskPriceSuccessActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> asks = StubServer.startShared().store().items("carAsks");
        // store().items reads what the server kept under carAsks. At least one entry must carry
        // carId 1011, the style the class comment calls the model's first.
        assertTrue(asks.stream().anyMatch(a -> a.has("carId") && "1011".equals(a.get("carId").getAsString())));
    }
}
