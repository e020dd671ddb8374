/*
 * Hosts the whole home fragment in a bare FragmentActivity and moves its pager to the last page,
 * the nearby page. It then polls up to 100 rounds: idle the main looper, lay the views out, look
 * for expected content, sleep 50 ms. The first test checks the city, the dealer activities, the
 * nearby posts and the dealer entrance. The second stores two guide flags and an ad slot before
 * the page opens, then waits for the pop-up dialog.
 */
package com.ralrarix.motorfans.modules.home.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.business.ad.AdConfigDaoImpl;
import com.ralrarix.motorfans.business.bean.ClientPageVO;
import com.ralrarix.motorfans.cars.MotorAgencyListActivity;
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao;
import com.ralrarix.motorfans.modules.home.HomeFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The home tab's last page "附近": the user's city, the use-motor entrances, the city's dealer
 * activities and the posts near the user from the server; the "经销商" entrance opens the dealers
 * near the user's city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeNearFragmentTest extends ServerScreenTest {

    @Test
    public void showsThePlaceAndOpensItsDealers() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        ViewPager pager = root.findViewById(R.id.fg_index_viewpager);
        // The last index is count minus one; with four pages, that is index 3.
        int last = pager.getAdapter().getCount() - 1;
        assertEquals("附近", pager.getAdapter().getPageTitle(last).toString());
        // Passing false skips the smooth scroll, so the nearby page becomes current at once,
        // without waiting for an animation.
        pager.setCurrentItem(last, false);

        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // An 8000-pixel height lets rows far down the list be laid out, so find can reach both
            // the activity and the post.
            layOut(root, 1080, 8000);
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
        // The city is checked against the extras' string form, so the test does not depend on
        // which extra key carries it.
        assertTrue(started.getExtras().toString().contains("北京市"));
    }

    @Test
    public void aUserWhoLearnedTheGuidesGetsThePagesPopUpAd() throws InterruptedException {
        // Saving both flags marks the two use-motor guides as learned, the case the test's name
        // describes.
        new FunctionLearnedDao("fun_use_motor_v302_1").save();
        new FunctionLearnedDao("fun_use_motor_v302_2").save();
        // the page's pop-up ad slot, as the splash's ad config answer stores it
        ClientPageVO slot = new ClientPageVO();
        slot.position = 1;
        // updateAll takes a map from slot key to a list of slots; here it is a single key with the
        // one slot.
        new AdConfigDaoImpl().updateAll(Collections.singletonMap("41", Collections.singletonList(slot)));
        // a user who allowed the app its location
        new AppLauncher();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        ViewPager pager = activity.findViewById(android.R.id.content).findViewById(R.id.fg_index_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);

        Dialog ad = null;
        // The loop ends as soon as an ad is found or after 100 rounds. A dialog counts only while
        // it is showing and has both the image and the close views, so other dialogs are ignored.
        for (int i = 0; i < 100 && ad == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing() && shown.findViewById(R.id.img) != null
                    && shown.findViewById(R.id.iv_close) != null) ad = shown;
            Thread.sleep(50);
        }
        assertNotNull(ad);
    }
}
