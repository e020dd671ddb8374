package com.ralrarix.motorfans.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mine.index.MineFragment;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Pages that the signed-in Mine tab's header opens (user 1001, signed out after each test). */
public abstract class MineHeaderPageTest extends ServerScreenTest {

    /**
     * Signs user 1001 in, shows the Mine tab and taps its header's view headerViewId, which must
     * start page; starts it and waits until it shows loadedText. Returns the page's root view.
     */
    protected static View openFromHeader(int headerViewId, Class<? extends Activity> page, String loadedText)
            throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MineFragment.newInstance()).commitNow();
        RecyclerView mine = host.findViewById(R.id.mine_index_rv);
        layOut(mine, 1080, 1920);
        mine.getChildAt(0).findViewById(headerViewId).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(page.getName(), opened.getComponent().getClassName());

        View root = Robolectric.buildActivity(page, opened).setup().get().getWindow().getDecorView();
        layOutWhile(root, () -> !shows(root, loadedText));
        return root;
    }

    /** Lays the page out (1080 x 4000) and lets the main thread run while pending holds. */
    protected static void layOutWhile(View root, BooleanSupplier pending) throws InterruptedException {
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 4000);
            return pending.getAsBoolean();
        });
    }
}
