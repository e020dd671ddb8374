package com.ralrarix.motorfans.common.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.mine.EnergySignActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * On the energy page, taking the energy of the last newbie task tells the rider that the newbie
 * tasks are done.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the window keeps the task row laid out while its score animates
@Config(qualifiers = "h4000dp")
public class HintCompleteNewbieDialogTest extends ServerScreenTest {

    private static HintCompleteNewbieDialog shownHint() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof HintCompleteNewbieDialog && dialog.isShowing()) return (HintCompleteNewbieDialog) dialog;
        }
        return null;
    }

    @Test
    public void lastNewbieTaskTellsTheyAreDone() throws Exception {
        // rider 1003 has done all newbie tasks but one, whose energy waits to be taken
        IUserInfoHolder.userInfo.uid = 1003;
        EnergySignActivity activity = Robolectric.buildActivity(EnergySignActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mine_energy_recycler_view);
        View task = null;
        for (int i = 0; i < 100 && task == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layOut(list, 1080, 4000);
            task = find(list, "发布一条动态");
            Thread.sleep(50);
        }
        assertNotNull(task);
        while (list.findContainingItemView(task) == null) task = (View) task.getParent();
        list.findContainingItemView(task).findViewById(R.id.tv_action).performClick();
        for (int i = 0; i < 300 && shownHint() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        HintCompleteNewbieDialog hint = shownHint();
        assertNotNull(hint);
        assertTrue(showsExactly(hint.getWindow().getDecorView(), "新手任务已完成，能量已到账"));
        hint.findViewById(R.id.tv_open).performClick();
        assertFalse(hint.isShowing());
    }
}
