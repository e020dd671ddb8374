package com.ralrarix.motorfans.modules.mine.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
 * The Mine tab's collect count opens the user's collections: the server's collected contents,
 * newest first, with a year heading before the older year's; a deleted content is taken out of
 * the collections with a tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionsPageActivityTest extends ServerScreenTest {

    @After
    public void signOut() {
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    @Test
    public void theCollectCountOpensTheCollections() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MineFragment.newInstance()).commitNow();
        RecyclerView mine = host.findViewById(R.id.mine_index_rv);
        layOut(mine, 1080, 1920);
        mine.getChildAt(0).findViewById(R.id.vh_user_info_fl_favor).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CollectionsPageActivity.class.getName(), opened.getComponent().getClassName());

        CollectionsPageActivity page = Robolectric.buildActivity(CollectionsPageActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 4000);
            return !shows(root, "冬季骑行手套怎么选");
        });
        assertTrue(showsExactly(root, "我的收藏"));
        assertTrue(shows(root, "春季摩旅路线推荐"));
        assertTrue(shows(root, "1520 浏览 · 12 赞 · 3 回复"));
        assertTrue(shows(root, "CB400F 磨合期多少公里换机油？"));
        assertTrue(showsExactly(root, "2025年"));

        View deleted = find(root, "该内容已删除");
        assertNotNull(deleted);
        deleted.performClick();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 4000);
            return shows(root, "冬季骑行手套怎么选");
        });
        assertFalse(shows(root, "冬季骑行手套怎么选"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
