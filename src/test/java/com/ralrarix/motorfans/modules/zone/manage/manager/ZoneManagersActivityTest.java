/*
 * Walks a chain of four screens, each built from the intent the previous one started. A bare host
 * launches the zone page, whose managers entry opens the managers list, whose first row opens the
 * member page. The member page's manager button and dialog confirm then take the role back. The
 * test relies on ServerScreenTest for the server and for the layOut and shows helpers. It also
 * depends on the shared user holder's uid being set first. The managers list built earlier is then
 * watched until its item count drops to the add entry alone.
 */
package com.ralrarix.motorfans.modules.zone.manage.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.zone.detail.ZoneDetailActivity;
import com.ralrarix.motorfans.modules.zone.manage.UserZoneDeteleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A zone's managers, opened from the zone's page: the owner sees the zone's manager, opens their
 * page, takes the manager's role back, and the managers list, reloaded from the server, no longer
 * holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoneManagersActivityTest extends ServerScreenTest {

    @Test
    public void theOwnerTakesAManagersRoleBack() throws Exception {
        // Set before any screen is built, so every screen in the chain sees the same uid.
        IUserInfoHolder.userInfo.uid = 1001; // the zone's owner
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZoneDetailActivity.Companion.launch(host, "301");
        ZoneDetailActivity zone = Robolectric.buildActivity(ZoneDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting for getZoneInfo to be non-null makes the click below run only after the zone
        // data has arrived.
        AppLauncher.idleWhile(() -> zone.getZoneInfo() == null);

        zone.findViewById(R.id.zone_detail_managers).performClick();
        ZoneManagersActivity managers = Robolectric.buildActivity(ZoneManagersActivity.class,
                shadowOf(zone).getNextStartedActivity()).setup().get();
        RecyclerView list = managers.findViewById(R.id.zone_managers_rv);
        // At least 2 items means both the manager row and the add entry are in.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < 2);
        layOut(list, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount()); // the manager and the add entry
        assertTrue(shows(list.getChildAt(0), "风之子"));

        list.getChildAt(0).performClick();
        // Idling runs the work the click posted to the main looper, so the started intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        UserZoneDeteleActivity member = Robolectric.buildActivity(UserZoneDeteleActivity.class,
                shadowOf(managers).getNextStartedActivity()).setup().get();
        member.findViewById(R.id.btnperson_mamager).performClick();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, here the
        // confirmation raised by the button above.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();
        // Polls at most 100 times, each pass sleeping 50 ms of real time for background work and
        // idling the looper 100 ms of fake time for its callbacks, so the wait is bounded at about
        // 5 s of sleep; it stops as soon as one item is left.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, list.getAdapter().getItemCount()); // only the add entry is left
    }
}
