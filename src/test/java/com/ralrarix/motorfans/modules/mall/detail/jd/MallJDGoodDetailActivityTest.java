/*
 * Checks the JD detail page from start to finish. The route /mall/jdDetail must resolve to
 * MallJDGoodDetailActivity, and the page started from that intent for good 201 must show the SKU
 * rows, a comment and the store row. Clicking 尺码说明 must start MallSkuSizeTipActivity, and clicking
 * the store row must start ShopDetailsActivity with store id jd-shop-1. The local layout helper
 * lays the list out 1080 x 20000 so that all rows bind at once.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.mall.detail.MallSkuSizeTipActivity;
import com.ralrarix.motorfans.modules.mall.main.home.shop.ShopDetailsActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * A JD good's detail (route /mall/jdDetail, e.g. an advert's link): the JD SKUs as property rows
 * with the size tips on the size row, the comments, and the store row that opens the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallJDGoodDetailActivityTest extends ServerScreenTest {

    @Test
    public void showsTheJdGoodAndOpensItsStoreAndSizeTips() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        // The router is given a root handler so the request below can be resolved to an activity.
        Router.init(new DefaultRootUriHandler(app));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, start() only records the intent on the host's shadow. The test then
        // builds the page itself from that recorded intent.
        new DefaultUriRequest(host, "/mall/jdDetail").putExtra("id", "201").start();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MallJDGoodDetailActivity.class.getName(), intent.getComponent().getClassName());

        MallJDGoodDetailActivity activity = Robolectric.buildActivity(MallJDGoodDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.vRV);
        // Waits until the size-tips text 尺码说明 is bound on the size row. The lambda lays the list
        // out again on every check so rows loaded since the last check get bound.
        AppLauncher.idleWhile(() -> findExactly(layout(list), "尺码说明") == null);
        assertNotNull(findExactly(list, "选择颜色"));
        View colourRow = list.findContainingItemView(findExactly(list, "选择颜色"));
        // The colour row must span every column of the staggered grid rather than sit in a single
        // column.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) colourRow.getLayoutParams()).isFullSpan());
        assertNotNull(findExactly(list, "手感很好，触屏灵敏，冬天骑车不冻手。"));

        findExactly(list, "尺码说明").performClick();
        assertEquals(MallSkuSizeTipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        View shopRow = findExactly(list, "骑士装备京东自营店");
        // The store name is a TextView inside the row. The loop climbs through its parents until
        // it reaches the first view that has a click listener, and that view is the one clicked.
        while (!shopRow.hasOnClickListeners()) {
            shopRow = (View) shopRow.getParent();
        }
        shopRow.performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("jd-shop-1", shop.getStringExtra(ShopDetailsActivity.KEY_SHOP_ID));
    }

    /**
     * Lays the list out and returns it, so the call can sit directly inside findExactly within a
     * lambda.
     */
    private static View layout(RecyclerView list) {
        layOut(list, 1080, 20000);
        return list;
    }
}
