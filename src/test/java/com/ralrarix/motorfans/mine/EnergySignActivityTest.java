package com.ralrarix.motorfans.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.mine.dialog.Sign21SuccessDialog;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The energy page of a signed-in user: the server's energy balance in the header and the energy
 * tasks grouped as newbie and daily tasks (on the real MyApplication, which the sign calendar reads);
 * the page signs today and shows what the sign paid.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergySignActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        IUserInfoHolder.userInfo.uid = 1001;
    }

    @After
    public void signOut() {
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsTheEnergyAndTheTasksOfTheUser() throws InterruptedException {
        EnergySignActivity activity = Robolectric.buildActivity(EnergySignActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mine_energy_recycler_view);
        List<String> texts = new ArrayList<>();
        // today is not signed yet: the page signs it; the server counts the 4th day in a row
        // (13th to 15th signed before), which pays 5, and the balance (120) grows by it
        Dialog dialog = null;
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(list);
            texts.clear();
            collectTexts(list, texts);
            dialog = ShadowDialog.getLatestDialog();
            if (texts.contains("完善个人资料") && texts.contains("125") && dialog instanceof Sign21SuccessDialog) break;
            Thread.sleep(50);
        }
        assertTrue(texts.toString(), texts.contains("新手任务"));
        assertTrue(texts.toString(), texts.contains("完善个人资料"));
        assertTrue(texts.toString(), texts.contains("日常任务"));
        assertTrue(texts.toString(), texts.contains("阅读文章"));
        TextView energy = list.findViewById(R.id.tv_energy_count);
        assertEquals("125", energy.getText().toString());
        assertTrue(String.valueOf(dialog), dialog instanceof Sign21SuccessDialog);
        TextView info = dialog.findViewById(R.id.tv_info);
        assertEquals("签到成功 +5能量", info.getText().toString());
    }
}
