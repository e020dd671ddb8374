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
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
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

import java.util.Collections;

import stubserver.StubServer;

/**
 * The full-screen mini video list opens on the video it was given, then appends the server's other
 * videos (the given one is not repeated) and shows the playing video's author and text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniVideoListActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void playsTheGivenVideoAndAppendsTheOthers() throws InterruptedException {
        VodInfoEntity vod = new VodInfoEntity();
        vod.fileId = 5006;
        vod.link = "https://video.example/mini/5006.mp4";
        vod.duration = "38";
        DyMiniMomentVoImpl target = DyMiniMomentVoImpl.newBuilder()
                .id(1006).type("moment_detail").content("山路压弯，第一视角。")
                .auther("小林").autherid(202).followType("2")
                .vodInfo(Collections.singletonList(vod)).praisecnt(14).build();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniVideoListActivity.class)
                .putExtra("extra_bool_access_from_detail", false)
                .putExtra("extra_seri_play_target", target)
                .putExtra("extra_str_essay_id", "1006");
        MiniVideoListActivity activity = Robolectric.buildActivity(MiniVideoListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mini_video_list_rv);

        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the given video, then the server's two others", 3, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertTrue(shows(first, "山路压弯，第一视角。"));
        assertTrue(shows(first, "小林"));
    }
}
