/*
 * Starts the shared StubServer once, sets the static application context, opens the compare
 * activity with a good's extras and takes the fragment it hosts at view_root. After waiting for
 * the fragment's list to have rows, it checks the presenter's data set rather than rendered text:
 * two entries, the first being the good's own shop, with its discounted price and a price string
 * naming the coupon and subsidy.
 */
package com.ralrarix.motorfans.modules.mall.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The price comparison of a good: the same good in the other stores, the compared good's own shop
 * marked, each with the price after coupon and subsidy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallGoodCompareActivityTest {

    @BeforeClass
    public static void startServer() {
        // This class has no base that starts the server, so it does so once before its tests.
        StubServer.startShared();
    }

    @Test
    public void listsTheGoodInTheOtherStores() throws InterruptedException {
        // What MyApplication does first in onCreate.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        // The extras' keys must match the names the activity reads; sourceType is passed as a
        // string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallGoodCompareActivity.class)
                .putExtra("goodId", "101").putExtra("goodName", "Rider full-face helmet")
                .putExtra("goodSku", "L").putExtra("goodSkuId", "s1").putExtra("goodStandard", "st1")
                .putExtra("sourceType", "0");
        MallGoodCompareActivity activity = Robolectric.buildActivity(MallGoodCompareActivity.class, intent).setup().get();
        // Runs posted work so the fragment is attached before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        MallGoodCompareFragment fragment = (MallGoodCompareFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.view_root);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler);
        // A null adapter and zero items both mean the answer has not been shown yet.
        AppLauncher.idleWhile(() -> (list.getAdapter() == null || list.getAdapter().getItemCount() == 0));
        assertEquals(2, list.getAdapter().getItemCount());
        // Item 0 of the presenter's data set, cast to the shop row type; the cast throws if the
        // first row is of another type.
        MallCompareShopVO2 own = (MallCompareShopVO2) fragment.getPresenter().getDataSet().getItem(0);
        assertTrue(own.isDetailShop());
        assertEquals("1219", own.getBean().strDiscountsPrice());
        // getPriceStr is turned into a String before searching for the coupon and subsidy parts.
        assertTrue(own.getPriceStr().toString().contains("-券¥50-补贴¥30"));
    }
}
