/*
 * Three tests open the seller's list through the advert link, with openList capturing the intent
 * that AdClient.adJump starts, and then read the list by its texts. waitFor, the refresh loop and
 * the order-page loop all poll the same way. Each allows up to 100 rounds of a 50 ms sleep plus a
 * main-looper drain, about 5 seconds in total. rowOf climbs from a found text to its row, so a
 * button is looked up in that one row only.
 */
package com.ralrarix.motorfans.modules.usedmotor.collectionpublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.business.ad.AdClient;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.usedmotor.order.UsedMotorOrderDetailActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The seller's used motorcycles ("/my-used-post", e.g. the new-car page's "sell your motorcycle"
 * advert): the signed-in user's motorcycles from the server, a refresh that brings one to the
 * top and then waits a day, and a sold one's order ("/common/orderDetail").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineUsedMotorActivityTest extends ServerScreenTest {

    @Before
    public void signIn() {
        // The list is loaded for this uid, so it is set before openList builds the activity.
        IUserInfoHolder.userInfo.uid = 1001;
    }

    @Test
    public void theAdvertOpensTheSellersListAndARefreshWaitsADay() throws InterruptedException {
        RecyclerView list = openList().findViewById(R.id.user_manager_publish_rv);
        String title = "本田 CB400F 2021款 个人一手";
        waitFor(list, title);
        // This status label has to appear on some row.
        assertNotNull(findExactly(list, "审核中"));
        // This title has to be absent from the seller's list.
        assertNull(findExactly(list, "铃木 GSX250R 蓝白"));

        View row = rowOf(list, findExactly(list, title));
        // The refresh button is looked up inside the title's row, so another row's button cannot
        // be hit.
        findExactly(row, "刷新").performClick();
        // The row is found again on every round, and layout runs after the drain, because the
        // refreshed row may be rebound to another view.
        for (int i = 0; i < 100 && findExactly(rowOf(list, findExactly(list, title)), "24小时后可再次刷新") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            layout(list);
        }
        assertNotNull(findExactly(rowOf(list, findExactly(list, title)), "24小时后可再次刷新"));
    }

    @Test
    public void aSoldMotorcyclesOrderButtonOpensItsOrder() throws InterruptedException {
        MineUsedMotorActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.user_manager_publish_rv);
        String title = "春风 250SR 赛道版";
        waitFor(list, title);
        findExactly(rowOf(list, findExactly(list, title)), "查看订单").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsedMotorOrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        View page = Robolectric.buildActivity(UsedMotorOrderDetailActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        // The order page has no list to lay out, so only the looper is drained while the order's
        // data is awaited.
        for (int i = 0; i < 100 && findExactly(page, "成交价：17500元") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(findExactly(page, "订单编号：UM202612010001"));
        assertNotNull(findExactly(page, "成交价：17500元"));
    }

    @Test
    public void scrollingToTheEndShowsTheLoadMoreFooter() throws InterruptedException {
        RecyclerView list = openList().findViewById(R.id.user_manager_publish_rv);
        waitFor(list, "春风 250SR 赛道版");
        // A 400-pixel height makes the rows overflow, so scrolling has room to move.
        layOut(list, 1080, 400);
        // Scrolling by 20000 reaches the end; the second layout binds the footer row that shows
        // the loading text.
        list.scrollBy(0, 20000);
        layOut(list, 1080, 400);
        assertNotNull(findExactly(list, "正在加载..."));
    }

    /** Opens the seller's list as the new-car page's advert does. */
    private static MineUsedMotorActivity openList() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        // Lets the advert's "/my-used-post" link resolve to MineUsedMotorActivity.
        Router.init(new DefaultRootUriHandler(app));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfoBean advert = new AdInfoBean();
        advert.linkUrl = "/my-used-post";
        // adJump handles the link as a tap on the advert would; the host's shadow records the
        // intent it starts.
        AdClient.adJump(host, advert);
        // The router's dispatch is drained before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MineUsedMotorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MineUsedMotorActivity.class, intent).setup().get();
    }

    private static void waitFor(RecyclerView list, String text) throws InterruptedException {
        // layout runs inside the check, so each round binds the rows that arrived during the last
        // drain.
        for (int i = 0; i < 100 && findExactly(layout(list), text) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the text never appears within about 5 seconds, this assertion fails the test.
        assertNotNull(findExactly(list, text));
    }

    /**
     * Climbs from a view to the ancestor that is a direct child of list, which is its row; child
     * has to lie inside list.
     */
    private static View rowOf(RecyclerView list, View child) {
        View row = child;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Returns the list after laying it out, so the call can be nested inside findExactly.
     */
    private static View layout(RecyclerView list) {
        layOut(list, 1080, 20000);
        return list;
    }
}
