package com.ralrarix.motorfans.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.motorfans.view.medialist.VideoInteractiveFloatView;
import com.zenderen.android.util.ApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

/**
 * The gift button of a mini video opens the gift sheet; sending one gift costs the signed-in user
 * 10 energy, goes to the server and adds one to the video's gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftSendDialogTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void signIn() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.available = 100;
    }

    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
        IUserInfoHolder.userInfo.available = 0;
    }

    private static VideoInteractiveFloatView floatView(View view) {
        if (view instanceof VideoInteractiveFloatView) return (VideoInteractiveFloatView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                VideoInteractiveFloatView found = floatView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void sendsOneGiftFromTheMiniVideo() throws InterruptedException {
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
        idle(20);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        VideoInteractiveFloatView floatView = floatView(list.getChildAt(0));
        String before = floatView.getGiftView().getText().toString();
        int giftsBefore = Integer.parseInt(before.replaceAll("\\D", ""));

        floatView.getGiftView().performClick();
        idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GiftSendDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_send).performClick();
        assertEquals("10 energy a gift", 90, IUserInfoHolder.userInfo.available);
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            idle(1);
            Thread.sleep(30);
        }
        assertFalse(dialog.isShowing());
        assertEquals("打赏 " + (giftsBefore + 1), floatView.getGiftView().getText().toString());
    }
}
