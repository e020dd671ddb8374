/*
 * styleOfCb400f builds the style page's extras for any car id of model 101 in Beijing, and other
 * tests reuse it. The first test loads style 1011 and checks the header texts and the pager's two
 * pages. It then waits until the first page's dealer list holds at least two items. The second
 * test opens car id 9999 as a signed-in user and waits until the state view shows an error. While
 * the page is in that state, tapping favourite and ask-price must start no activity.
 */
package com.ralrarix.motorfans.cars.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.ui.StateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A style's page (opened from a style row of the model page, "/garagestyle-detail") shows the style
 * from the server, its offers, used-motor and test-ride lines, and the city's dealers selling it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorStyleDetailActivityTest extends ServerScreenTest {

    /**
     * The extras MotorDetailActivity2.navigate2StyleDetailActivity puts for a style (carId) of the
     * model CB400F (goodsId 101) in Beijing.
     */
    public static Intent styleOfCb400f(int carId) {
        // The values are fixed: Beijing's province and city, its coordinates, goodsId 101, brandId
        // 11, and a price range from 49800 to 52800.
        return new Intent(RuntimeEnvironment.getApplication(), MotorStyleDetailActivity.class)
                .putExtra("carId", carId).putExtra("goodsId", 101).putExtra("brandId", 11)
                .putExtra("province", "北京市").putExtra("city", "北京市")
                .putExtra("lat", 39.92).putExtra("lon", 116.46)
                .putExtra("goodName", "CB400F").putExtra("goodPic", "")
                .putExtra("minPrice", 49800).putExtra("maxPrice", 52800).putExtra("brandName", "本田");
    }

    @Test
    public void showsTheStyleAndTheCitysDealers() throws InterruptedException {
        Intent intent = styleOfCb400f(1011);
        MotorStyleDetailActivity activity = Robolectric.buildActivity(MotorStyleDetailActivity.class, intent).setup().get();
        // Up to 100 rounds of draining the looper and sleeping 50 ms. The loop stops as soon as
        // carModelInfo is set, which happens once the style has loaded.
        for (int i = 0; i < 100 && activity.carModelInfo == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("2024款 标准版", activity.tvName.getText().toString());
        assertEquals("查看优惠", activity.tvTag1.getText().toString());
        // tvTag2 is expected to show the lowest offer already formatted with a currency sign and
        // the "万" unit.
        assertEquals("最低¥ 3.8万", activity.tvTag2.getText().toString());
        assertEquals("北京*1家", activity.tvTag4.getText().toString());
        assertEquals("获取底价", activity.tvBottomAsk.getText().toString());
        // The pager is expected to hold two pages. Page 0 is the dealer list, which
        // StyleAgencyListFragmentTest casts to StyleAgencyListFragment.
        assertEquals(2, activity.pagerAdapter.getCount());

        // requireView requires the first page's fragment to have a view, so its view must exist
        // before the loop below starts polling.
        RecyclerView dealers = activity.pagerAdapter.getItem(0).requireView().findViewById(R.id.recycle_view);
        for (int i = 0; i < 100 && dealers.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the Beijing dealer of the brand (and the list's footer)
        assertTrue(dealers.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void tapsOnFavouriteAndAskPriceDoNothingWhileTheStyleFailedToLoad() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        // Car id 9999 is expected to fail to load. uid 1001 is set so the favourite tap is made as
        // a signed-in user.
        MotorStyleDetailActivity activity = Robolectric.buildActivity(MotorStyleDetailActivity.class, styleOfCb400f(9999)).setup().get();
        // The state view is taken as the last child of stateContainer.
        StateView state = (StateView) activity.stateContainer.getChildAt(activity.stateContainer.getChildCount() - 1);
        AppLauncher.idleWhile(() -> state.getState() != StateView.STATE_ERROR);
        assertEquals(StateView.STATE_ERROR, state.getState());

        activity.tvFav.performClick();
        activity.llAskPrice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null next-started activity means neither tap started a page, such as a sign-in page or
        // the ask sheet's chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
