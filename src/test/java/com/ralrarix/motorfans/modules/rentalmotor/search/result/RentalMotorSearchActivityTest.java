package com.ralrarix.motorfans.modules.rentalmotor.search.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A style's page opens its model's used motorcycles ("/used-list", source 10 with the model's id,
 * in the page's city): the list shows the used CB400F on sale in Beijing and no used motorcycle of
 * another model or city, and no longer shows it under a price band it is not in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RentalMotorSearchActivityTest extends ServerScreenTest {

    @Test
    public void theStylesUsedMotorLineListsTheModelsUsedMotors() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Router.init(new DefaultRootUriHandler(app));
        Intent styleIntent = new Intent(app, MotorStyleDetailActivity.class)
                .putExtra("carId", 1011).putExtra("goodsId", 101).putExtra("brandId", 11)
                .putExtra("province", "北京市").putExtra("city", "北京市")
                .putExtra("lat", 39.92).putExtra("lon", 116.46)
                .putExtra("goodName", "CB400F").putExtra("goodPic", "")
                .putExtra("minPrice", 49800).putExtra("maxPrice", 52800).putExtra("brandName", "本田");
        MotorStyleDetailActivity style = Robolectric.buildActivity(MotorStyleDetailActivity.class, styleIntent).setup().get();
        AppLauncher.idleWhile(() -> style.carModelInfo == null);

        style.llInfo2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(style).getNextStartedActivity();
        assertEquals(RentalMotorSearchActivity.class.getName(), intent.getComponent().getClassName());

        RentalMotorSearchActivity list = Robolectric.buildActivity(RentalMotorSearchActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.user_searchlist_complete);
        AppLauncher.idleWhile(() -> !shows(lay(rows), "本田 CB400F 2022款 北京车主自用"));
        assertTrue(shows(rows, "4200公里 | 北京市"));
        // the other model on sale in Beijing, and the CB400F of Hangzhou (a municipality gets no
        // other cities' recommendations)
        assertFalse(shows(rows, "雅马哈 XMAX300"));
        assertFalse(shows(rows, "个人一手"));

        // the price tab offers the price bands and a typed range
        ((ViewGroup) list.findViewById(R.id.ll_filter)).getChildAt(3).performClick();
        View prices = shadowOf(app).getLatestPopupWindow().getContentView();
        layOut(prices, 1080, 1920);
        assertTrue(showsExactly(prices, "1万以下"));
        assertEquals(View.VISIBLE, prices.findViewById(R.id.um_price_popup_custom).getVisibility());

        // a band lists only what is priced in it: 1万-2万 leaves out the ¥4.58万 CB400F
        findExactly(prices, "1万-2万").performClick();
        AppLauncher.idleWhile(() -> shows(lay(rows), "北京车主自用"));
        assertFalse(shows(rows, "北京车主自用"));
    }

    @Test
    public void reopeningWithANewKeywordSearchesForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<RentalMotorSearchActivity> controller = Robolectric.buildActivity(RentalMotorSearchActivity.class,
                new Intent(app, RentalMotorSearchActivity.class).putExtra("keyword", "CB400F")).setup();
        TextView search = controller.get().findViewById(R.id.id_userml_search);
        assertEquals("CB400F", search.getText().toString());

        controller.newIntent(new Intent(app, RentalMotorSearchActivity.class).putExtra("keyword", "XMAX300"));
        assertEquals("XMAX300", search.getText().toString());
    }

    private static View lay(RecyclerView list) {
        layOut(list, 1080, 20000);
        return list;
    }
}
