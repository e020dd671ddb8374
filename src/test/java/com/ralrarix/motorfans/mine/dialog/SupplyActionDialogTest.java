package com.ralrarix.motorfans.mine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.mine.EnergySignActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Making up a missed sign on the energy page: the supply entry explains the rule and the cards
 * left (SupplyInfoDialog) and opens the calendar; a missed day asks to spend a card
 * (SupplyActionDialog); the server pays the make-up sign, which, the user's 21 days of the sign
 * activity being done, is shown as a plain make-up success (SignSuccessDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyActionDialogTest extends ServerScreenTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The day of the shown month on the calendar (the page and the calendar laid out first). */
    private static View shownDay(EnergySignActivity activity, String day) {
        layOut(activity.findViewById(R.id.mine_energy_recycler_view), 1080, 4000);
        RecyclerView month = activity.findViewById(R.id.rv_all);
        layOut(month, 1080, 1200);
        return findExactly(month, day);
    }

    @Test
    public void makesUpAMissedDay() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1002;
        EnergySignActivity activity = Robolectric.buildActivity(EnergySignActivity.class).setup().get();
        TextView cards = activity.findViewById(R.id.tv_supple_count);
        View supply = activity.findViewById(R.id.view_sign_click);
        AppLauncher.idleWhile(() -> !"1".equals(cards.getText().toString()));
        AppLauncher.idleWhile(() -> {
            supply.performClick();
            return !(ShadowDialog.getLatestDialog() instanceof SupplyInfoDialog);
        });
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("每月可补签本月内未签到的日期，每次消耗1张补签卡", text(info, R.id.tv_content));
        assertEquals("剩余1张补签卡", text(info, R.id.tv_supply));
        info.findViewById(R.id.view_confirm).performClick();

        AppLauncher.idleWhile(() -> shownDay(activity, "10") == null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_all).getVisibility());
        View day = shownDay(activity, "10");
        while (day.getParent() != activity.findViewById(R.id.rv_all)) day = (View) day.getParent();
        day.performClick();
        Dialog action = ShadowDialog.getLatestDialog();
        assertTrue(action instanceof SupplyActionDialog);
        AppLauncher.idleWhile(() -> !text(action, R.id.tv_content).contains("补签卡"));
        assertEquals("补签这一天将消耗1张补签卡，获得5能量", text(action, R.id.tv_content));

        action.findViewById(R.id.view_confirm).performClick();
        AppLauncher.idleWhile(() -> !(ShadowDialog.getLatestDialog() instanceof SignSuccessDialog));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(success), success instanceof SignSuccessDialog);
        assertEquals("补签成功", text(success, R.id.dialog_sign_tv_success));
        assertEquals("能量 +5", text(success, R.id.dialog_sign_tv_earn));
    }
}
