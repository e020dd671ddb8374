/*
 * Opens store jd-shop-1 with channel "2" and waits until the store name and two goods have loaded
 * from the shared stub server. It then checks that clicking the first good starts
 * MallJDGoodDetailActivity with good id 201.
 */
package com.ralrarix.motorfans.modules.mall.main.home.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.mall.detail.jd.MallJDGoodDetailActivity;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A JD store of the shop: its name over its goods; a JD good opens the JD detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopDetailsActivityTest {

    /**
     * Starts the shared stub server once before any test in the class, because the store page
     * loads its name and goods from it.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void listsTheStoreGoodsAndOpensTheJdDetail() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        Intent intent = new Intent(app, ShopDetailsActivity.class)
                .putExtra(ShopDetailsActivity.KEY_SHOP_ID, "jd-shop-1").putExtra(ShopDetailsActivity.KEY_CHANNEL, "2");
        ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_mall_shop_goods);
        // The wait covers both the goods count and a non-empty name. The assertions below
        // therefore do not depend on which of the two is set first.
        AppLauncher.idleWhile(() -> (list.getAdapter().getItemCount() < 2 || ((TextView) activity.findViewById(R.id.tv_mall_shop_name)).length() == 0));
        assertEquals("骑士装备京东自营店", ((TextView) activity.findViewById(R.id.tv_mall_shop_name)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // Measure and layout create the list's child rows. Without them getChildAt(0) would return
        // null and there would be nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Child 0 is the first good, whose click must carry id 201 to the JD detail page.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallJDGoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra(MallJDGoodDetailActivity.KEY_GOOD_ID));
    }
}
