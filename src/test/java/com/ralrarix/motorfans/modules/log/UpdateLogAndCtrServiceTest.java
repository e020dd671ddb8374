/*
 * Tracks one event and one CTR entry, waits until the event is stored through LitePal, then stops
 * an activity so the app goes to the background. It finds the upload service among the recorded
 * service intents and runs it by hand, since Robolectric records started services without running
 * them. It then waits for both local tables to empty and checks the server's stores for the event
 * name and the CTR item's reality_id.
 */
package com.ralrarix.motorfans.modules.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.data.ctr.CtrEntity;
import com.ralrarix.motorfans.data.ctr.CtrMemoryCache;
import com.ralrarix.motorfans.dbcache.entity.JsonCacheEntity;
import com.milero.log.entity.EventEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** When the app goes to the background, the events it tracked and its list counts (CTR) go to the server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLogAndCtrServiceTest extends ServerScreenTest {

    private static List<JsonCacheEntity> ctrCaches() {
        // Counts only CTR caches: rows of the JSON cache table tagged ctr_tag.
        return LitePal.where("tag = ?", "ctr_tag").find(JsonCacheEntity.class);
    }

    @Test
    public void backgroundUploadsTheTrackedEventsAndCounts() throws InterruptedException {
        MotorLogManager.track("A_10194000862");
        CtrMemoryCache.getInstance().update(new CtrEntity("3001", "moment", "home", "A_feed", null));
        // Both the event and the count are made before the background step so there is something
        // to upload.
        CtrMemoryCache.getInstance().updateCtr();
        // Waits until the tracked event is written to the database.
        AppLauncher.idleWhile(() -> LitePal.findAll(EventEntity.class).isEmpty());

        // the app's last shown screen stops: it goes to the background
        Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop();
        // The intents below are read from the application's shadow, which records every started
        // service.
        Application app = RuntimeEnvironment.getApplication();
        Intent upload = shadowOf(app).getNextStartedService();
        // Other services may have started first; their intents are skipped until the upload
        // service's, and upload ends null if it never started.
        while (upload != null && !UpdateLogAndCtrService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app).getNextStartedService();
        }
        // create then handleIntent runs the service's work on the test thread with the recorded
        // intent.
        Robolectric.buildIntentService(UpdateLogAndCtrService.class, upload).create().handleIntent();
        // True while either table still has rows, so the wait ends once both are empty.
        AppLauncher.idleWhile(() -> !LitePal.findAll(EventEntity.class).isEmpty() || !ctrCaches().isEmpty());

        assertEquals(0, LitePal.findAll(EventEntity.class).size());
        assertEquals(0, ctrCaches().size());
        // Used here for the returned server, whose store holds what it received.
        StubServer server = StubServer.startShared();
        assertTrue(server.store().items("eventLogs").stream()
                .anyMatch(log -> log.get("data").getAsString().contains("A_10194000862")));
        assertTrue(server.store().items("ctrUploads").stream()
                .anyMatch(ctr -> ctr.get("content").getAsString().contains("\"reality_id\":\"3001\"")));
    }
}
