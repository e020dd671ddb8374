/*
 * Opens the nearby page inside the home fragment with both location permissions granted and GPS
 * enabled, then waits for the ride button. It taps the button three times while changing the
 * signed-in state and uses next to see which screen each tap started. The order matters: the
 * auto-start notice is shown only on the first signed-in tap, so the third tap must go straight to
 * the countdown with no new dialog.
 */
package com.ralrarix.motorfans.modules.home.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.map.RidingCountActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.home.HomeFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The nearby page's ride button: a guest is sent to sign in; a rider is told once about the
 * auto-start permission before the countdown, and goes straight to it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearRideButtonTest extends ServerScreenTest {

    /**
     * Idles the main looper first, so that a start posted by the click has run. Returns the
     * started class name, or null when nothing was started.
     */
    private static String next(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void asksTheGuestToSignInAndTellsTheNoticeOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions and the GPS provider are set before the screen is built, so they are
        // already in place on the first tap.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        ViewPager pager = root.findViewById(R.id.fg_index_viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        View go = null;
        // Each round lays the views out at 8000 pixels so the button can be found even far down
        // the list; the loop stops once it is found or after 100 rounds.
        for (int i = 0; i < 100 && go == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layOut(root, 1080, 8000);
            go = pager.findViewById(R.id.layout_go);
            Thread.sleep(50);
        }
        assertNotNull(go);
        while (shadowOf(activity).getNextStartedActivity() != null) ;

        go.performClick();
        // With no uid set, the tap sends the guest to the fast sign-in screen.
        assertEquals("com.ralrarix.motorfans.modules.account.login.FastLoginActivity", next(activity));

        // Setting a uid on the static user info makes the rider signed in for the following taps.
        IUserInfoHolder.userInfo.uid = 1001;
        go.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("为了更好记录你的骑行轨迹，建议开启APP自启动权限。",
                ((TextView) notice.findViewById(R.id.common_dialog_content)).getText().toString());
        // While the notice is up, nothing has been started yet; the countdown waits for the
        // dialog's answer.
        assertEquals(null, next(activity));
        // Even the negative button leads on to the countdown.
        notice.findViewById(R.id.common_dialog_negative).performClick();
        assertEquals(RidingCountActivity.class.getName(), next(activity));

        go.performClick();
        // The latest dialog is still the first notice, which shows that no second notice was
        // raised on this tap.
        assertEquals(notice, ShadowDialog.getLatestDialog());
        assertEquals(RidingCountActivity.class.getName(), next(activity));
    }
}
