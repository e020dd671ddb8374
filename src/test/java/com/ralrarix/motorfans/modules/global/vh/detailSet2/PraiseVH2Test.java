/*
 * Builds a praise-row view holder outside any list and binds a PraiseVoImpl holding four users and
 * a count of 4. It checks the row, then follows the avatar tap into PraiseListActivity, whose list
 * comes from a StubServer shared by the class. Each test first points
 * ApplicationContext.application at Robolectric's application, so code reading that static field
 * gets the test application.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.modules.detail.view.PraiseViewSmall;
import com.ralrarix.motorfans.modules.detail.voImpl.PraiseVoImpl;
import com.ralrarix.motorfans.modules.praise.PraiseListActivity;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubserver.StubServer;

/**
 * The praise row of a post shows at most three praising users and the count; a tap on the avatars
 * opens the list of everyone who praised the post, read from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PraiseVH2Test {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test of the class; every test here then talks to the same stub
        // server.
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsThreeAvatarsAndOpensThePraiseList() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The FrameLayout parent gives the creator a context to inflate the row; the holder is
        // never attached to a RecyclerView.
        AbsViewHolder2<PraiseVO2> vh = new PraiseVH2.Creator(null).createViewHolder(new FrameLayout(host));
        PraiseVoImpl vo = new PraiseVoImpl("7103", "moment_detail");
        vo.praiseUsers = new ArrayList<>();
        // Four users, ids 40 to 43, are one more than the row shows, so the check of three avatars
        // tests the cap rather than the data size.
        for (int i = 0; i < 4; i++) {
            AuthorEntity user = new AuthorEntity();
            user.autherid = 40 + i;
            vo.praiseUsers.add(user);
        }
        vo.praiseCnt = 4;
        // A praise status of 1 appears as the selected praise view, which the test asserts after
        // binding.
        vo.praiseStatus = 1;
        vh.setData(vo);

        LinearLayout avatars = vh.itemView.findViewById(R.id.layout_imgs);
        assertEquals(3, avatars.getChildCount());
        assertEquals("4点赞", ((TextView) vh.itemView.findViewById(R.id.tv_praise_count)).getText().toString());
        assertEquals(View.GONE, vh.itemView.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(((PraiseViewSmall) vh.itemView.findViewById(R.id.praiseView)).isSelected());

        avatars.performClick();
        // The intent is read from the application's shadow, not the host activity's, because that
        // is where the tap's started activity is recorded.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PraiseListActivity.class.getName(), opened.getComponent().getClassName());

        PraiseListActivity list = Robolectric.buildActivity(PraiseListActivity.class, opened).setup().get();
        RecyclerView rv = list.findViewById(R.id.follow_fans_rv);
        // The praise list holds two entries from the server, not the four users bound to the row,
        // so the screen reads its own data instead of reusing the row's.
        AppLauncher.idleWhile(() -> rv.getAdapter().getItemCount() < 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        // A measure and layout pass is needed before findViewHolderForAdapterPosition can return
        // the holder for position 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("小鱼骑士", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.follow_fans_user_name)).getText().toString());
    }
}
