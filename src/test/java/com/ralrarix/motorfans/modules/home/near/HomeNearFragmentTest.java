package com.ralrarix.motorfans.modules.home.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorAgencyListActivity;
import com.ralrarix.motorfans.modules.home.HomeFragmentV2;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The home tab's last page "附近": the user's city, the use-motor entrances, the city's dealer
 * activities and the posts near the user from the server; the "经销商" entrance opens the dealers
 * near the user's city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeNearFragmentTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsThePlaceAndOpensItsDealers() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        ViewPager pager = root.findViewById(R.id.fg_index_viewpager);
        int last = pager.getAdapter().getCount() - 1;
        assertEquals("附近", pager.getAdapter().getPageTitle(last).toString());
        pager.setCurrentItem(last, false);

        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(root);
            list = pager.findViewById(R.id.rv_list);
            if (list != null && find(list, "山路压弯，第一视角。") != null && find(list, "周末试驾会") != null) break;
            Thread.sleep(50);
        }
        assertNotNull(list);
        // the place (the default city until a fix), the city's dealer activities and the posts near it
        assertEquals("北京市", ((TextView) pager.findViewById(R.id.tv_city)).getText().toString());
        assertNotNull(find(list, "周末试驾会"));
        assertNotNull(find(list, "山路压弯，第一视角。"));

        // the dealers entrance opens the dealers near the city
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        TextView dealers = find(list, "经销商");
        assertNotNull(dealers);
        ((View) dealers.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MotorAgencyListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().toString().contains("北京市"));
    }
}
