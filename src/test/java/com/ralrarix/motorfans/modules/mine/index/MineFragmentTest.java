/*
 * Hosts MineFragment in a bare FragmentActivity on a plain Application. Because of that, @Before
 * repeats the setup the application would do, and @After resets the shared user info to a blank
 * entity. show adds the fragment with commitNow, so the recycler is findable at once, and layout
 * gives it a fixed 1080 by 1920 size so that children exist. The guest test relies on the default
 * user info and clicks the login entrance. The signed-in test sets uid 1001 and polls until the
 * header and wallet rows carry the server's values, then clicks the wallet and shop rows and reads
 * the started intents.
 */
package com.ralrarix.motorfans.modules.mine.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.zenderen.android.util.ApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.litepal.LitePal;

import stubserver.StubServer;

/**
 * The main screen's Mine tab: a guest sees the login entrance, which opens the sign-in screen; a
 * signed-in user sees their header filled from the server's account data and their shop wallet,
 * which opens the wallet page; the shop entrance opens the shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineFragmentTest {

    /**
     * Runs once for the class, before the first test sends any request.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    /** What MyApplication's initializers do first (the tests run on a plain Application). */
    @Before
    public void initApplication() {
        // Each test builds its activity after this method, so the context, the LitePal database
        // and the router are ready when the fragment first loads.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
    }

    @After
    public void signOut() {
        // Copies a fresh entity over the static holder, so a uid set by one test does not carry
        // into the next one.
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    /**
     * commitNow attaches the fragment synchronously, so findViewById finds its recycler straight
     * after and layout can size it.
     */
    private static RecyclerView show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MineFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.mine_index_rv);
        layout(list);
        return list;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void guestSeesTheLoginEntranceWhichOpensSignIn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = show(activity);

        // A guest gets two adapter items, and the first child carries the login entrance.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.vh_login_entrance).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.account.login.FastLoginActivity",
                opened.getComponent().getClassName());
    }

    @Test
    public void signedInUserSeesTheirAccountAndOpensTheShopWalletAndTheShop() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = show(activity);

        TextView usable = null;
        // Up to 100 rounds of about 50 ms each. Every round idles the main looper so the server's
        // replies are delivered, then lays the list out again. It reads the wallet from child 2
        // only when more than two children exist, since that row may not be bound yet.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(list);
            View wallet = list.getChildCount() > 2 ? list.getChildAt(2) : null;
            usable = wallet == null ? null : wallet.findViewById(R.id.mine_wallet_usable);
            TextView name = list.getChildAt(0).findViewById(R.id.vh_user_info_tv_name);
            // startsWith is used because the amount carries a unit suffix: 42.24 is shown as
            // "42.24元", which is asserted in full below.
            if (usable != null && usable.getText().toString().startsWith("42.24")
                    && name != null && "rider_wang".contentEquals(name.getText())) {
                break;
            }
            Thread.sleep(50);
        }
        assertNotNull(usable);
        assertEquals("42.24元", usable.getText().toString());
        TextView name = list.getChildAt(0).findViewById(R.id.vh_user_info_tv_name);
        assertEquals("rider_wang", name.getText().toString());
        TextView fans = list.getChildAt(0).findViewById(R.id.vh_user_info_tv_fans);
        assertEquals("12", fans.getText().toString());

        // After the loop's layout, child 2 is the wallet row and child 3 the shop entrance; both
        // are picked by position.
        list.getChildAt(2).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.mall.account.UserAccountActivity",
                opened.getComponent().getClassName());

        list.getChildAt(3).performClick();
        // Idling here lets any work posted by the shop click run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.home.WebActivity", opened.getComponent().getClassName());
        // The url extra must equal YouZanActivity.MALL_URL, so the shop opens as that address
        // inside WebActivity.
        assertEquals(com.ralrarix.motorfans.mall.YouZanActivity.MALL_URL,
                opened.getStringExtra("url"));
    }
}
