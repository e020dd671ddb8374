package com.ralrarix.motorfans.modules.mine.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.mine.index.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Mine tab's history count opens what the user viewed, last viewed first; in edit mode a
 * checked row is removed from the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyViewHistoryActivityTest extends ServerScreenTest {

    @After
    public void signOut() {
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    @Test
    public void theHistoryCountOpensTheViewedContents() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MineFragment.newInstance()).commitNow();
        RecyclerView mine = host.findViewById(R.id.mine_index_rv);
        layOut(mine, 1080, 1920);
        mine.getChildAt(0).findViewById(R.id.vh_user_info_fl_history).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MyViewHistoryActivity.class.getName(), opened.getComponent().getClassName());

        MyViewHistoryActivity page = Robolectric.buildActivity(MyViewHistoryActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 4000);
            return !shows(root, "春季摩旅路线推荐");
        });
        assertTrue(showsExactly(root, "浏览历史"));
        assertTrue(shows(root, "山路压弯，第一视角。"));
        assertTrue(shows(root, "CB400F 磨合期多少公里换机油？"));
        assertTrue(showsExactly(root, "2025年"));

        find(root, "编辑").performClick();
        layOut(root, 1080, 4000);
        ((View) find(root, "山路压弯，第一视角。").getParent()).performClick();
        find(root, "删除").performClick();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 4000);
            return shows(root, "山路压弯，第一视角。");
        });
        assertFalse(shows(root, "山路压弯，第一视角。"));
        assertTrue(shows(root, "CB400F 磨合期多少公里换机油？"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
