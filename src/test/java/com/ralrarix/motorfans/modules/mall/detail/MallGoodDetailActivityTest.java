package com.ralrarix.motorfans.modules.mall.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A Taobao good's detail (route /mall/detail): the price after coupon and subsidy, the SKU rows,
 * and choosing a colour greys out the sizes no SKU of that colour has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallGoodDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void showsTheGoodAndLimitsTheSizesToTheChosenColour() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MallGoodDetailActivity.Companion.newInstance(host, "101");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MallGoodDetailActivity.class.getName(), intent.getComponent().getClassName());

        MallGoodDetailActivity activity = Robolectric.buildActivity(MallGoodDetailActivity.class, intent).setup().get();
        TextView buy = activity.findViewById(R.id.vBuyHintTV);
        AppLauncher.idleWhile(() -> !"领券购买".contentEquals(buy.getText()));
        assertEquals("领券购买", buy.getText().toString());
        RecyclerView list = activity.findViewById(R.id.vRV);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // 399 less the 50 coupon and the 20 subsidy.
        assertNotNull(findText(list, "¥329"));

        TextView black = findText(list, "哑光黑");
        TextView extraLarge = findText(list, "XL");
        assertTrue(extraLarge.isEnabled());
        black.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        assertFalse(findText(list, "XL").isEnabled());
        assertNotNull(findText(list, "已选“哑光黑”"));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
