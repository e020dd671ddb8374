/*
 * Builds the join-request screen directly from an intent carrying zone id 301 and waits for the
 * stub server's data to fill its list. It then lays the list out and checks the two applicants'
 * names in order. It also checks that the first row's avatar view has a background.
 */
package com.ralrarix.motorfans.modules.zone.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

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
 * A zone's join requests, for its managers: the screen lists the users asking to join the zone
 * named by the extra, as the server has them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserZoneApplyJoinActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class so the screen's requests reach the stub server.
        StubServer.startShared();
    }

    @Test
    public void listsTheUsersAskingToJoin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        // LitePal is initialised before the activity is built; setup runs onCreate, so anything
        // that reaches LitePal must be ready first.
        LitePal.initialize(app);
        Intent intent = new Intent(app, UserZoneApplyJoinActivity.class)
                .putExtra(UserZoneApplyJoinActivity.EXTRA_ZONEID, "301");
        UserZoneApplyJoinActivity activity = Robolectric.buildActivity(UserZoneApplyJoinActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for at least 2 items ends once rows are in; the exact count of 3 is asserted
        // only afterwards.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < 2);
        // Laying out at 1080 by 1920 gives the list children, so getChildAt below returns the
        // first and second rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getAdapter().getItemCount()); // 2 users + the load-more footer
        assertEquals("山路小白", ((TextView) list.getChildAt(0).findViewById(R.id.zone_apply_name)).getText().toString());
        assertEquals("踏板女孩", ((TextView) list.getChildAt(1).findViewById(R.id.zone_apply_name)).getText().toString());
        // Only checks that the avatar view was given some background drawable, not which one.
        assertNotNull(list.getChildAt(0).findViewById(R.id.zone_apply_avatar).getBackground());
    }
}
