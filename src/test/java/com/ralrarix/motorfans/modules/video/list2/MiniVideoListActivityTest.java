/*
 * openOnMiniVideo1006 builds the intent a feed card's tap would make. It carries a
 * DyMiniMomentVoImpl for moment 1006 with one video attached, as a serializable extra, together
 * with the essay id "1006". The test starts the list from that intent and waits for the server's
 * videos to be appended. It then reads the first row after a 1080 by 1920 layout.
 */
package com.ralrarix.motorfans.modules.video.list2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The full-screen mini video list opens on the video it was given, then appends the server's other
 * videos (the given one is not repeated) and shows the playing video's author and text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniVideoListActivityTest extends ServerScreenTest {

    /** Opens the list on the server's mini video 1006, with the extras a feed card's tap puts on it. */
    public static MiniVideoListActivity openOnMiniVideo1006() {
        VodInfoEntity vod = new VodInfoEntity();
        // The attached video is file 5006, with its link and a duration given as the string "38".
        vod.fileId = 5006;
        vod.link = "https://video.example/mini/5006.mp4";
        vod.duration = "38";
        DyMiniMomentVoImpl target = DyMiniMomentVoImpl.newBuilder()
                .id(1006).type("moment_detail").content("山路压弯，第一视角。")
                .auther("小林").autherid(202).followType("2")
                .vodInfo(Collections.singletonList(vod)).praisecnt(14).build();

        // The essay id matches the target's id, 1006.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniVideoListActivity.class)
                .putExtra("extra_bool_access_from_detail", false)
                .putExtra("extra_seri_play_target", target)
                .putExtra("extra_str_essay_id", "1006");
        return Robolectric.buildActivity(MiniVideoListActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheGivenVideoAndAppendsTheOthers() throws InterruptedException {
        MiniVideoListActivity activity = openOnMiniVideo1006();
        RecyclerView list = activity.findViewById(R.id.mini_video_list_rv);

        // The adapter starts with the given video only; the server's two others raise the count to
        // 3.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < 3);
        // One more drain lets any late insertion land, so the equality below is exact.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the given video, then the server's two others", 3, list.getAdapter().getItemCount());

        // Layout binds the first screen, which holds the given video, so its text and author are
        // read from child 0.
        layOut(list, 1080, 1920);
        View first = list.getChildAt(0);
        assertTrue(shows(first, "山路压弯，第一视角。"));
        assertTrue(shows(first, "小林"));
    }
}
