/*
 * Shows a GiftSendDialog on a plain host activity, clicks its hint, and builds
 * EnergyExchangeActivity from the intent that click started. The expected energy is not
 * hard-coded: it is read from the stub server's "energy_counts" store for uid 1002, so the test
 * follows whatever that store holds. The list is laid out again on every pass of the wait, because
 * its energy count and task rows become views only after layout.
 */
package com.ralrarix.motorfans.mine.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.common.ui.dialog.GiftSendDialog;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The gift sheet's "earn energy" link opens the energy page, which shows the user's energy from
 * the server and the tasks that earn more.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyExchangeActivityTest extends ServerScreenTest {

    @Test
    public void theGiftSheetOpensTheEnergyAndItsTasks() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1002;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GiftSendDialog dialog = new GiftSendDialog(host, "1006", "1001", "moment_detail", false, 0);
        dialog.show();
        dialog.findViewById(R.id.tv_hint).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(EnergyExchangeActivity.class.getName(), opened.getComponent().getClassName());

        EnergyExchangeActivity activity = Robolectric.buildActivity(EnergyExchangeActivity.class, opened).setup().get();
        String available = StubServer.startShared().store().items("energy_counts").stream()
                .filter(item -> item.get("uid").getAsInt() == 1002).findFirst().get().get("available").getAsString();
        RecyclerView list = activity.findViewById(R.id.mine_energy_recycler_view);
        AppLauncher.idleWhile(() -> {
            // Laying out a 1080×4000 frame on each pass turns rows bound since the last pass into
            // views that findViewById and findExactly can reach.
            layOut(list, 1080, 4000);
            TextView energy = list.findViewById(R.id.tv_energy_count);
            // Keeps waiting while the task row is absent, the count view is not yet bound, or the
            // count shows a value other than the store's.
            return findExactly(list, "阅读文章") == null || energy == null || !available.equals(energy.getText().toString());
        });
        assertNotNull(findExactly(list, "阅读文章"));
        assertEquals(available, ((TextView) list.findViewById(R.id.tv_energy_count)).getText().toString());
    }
}
