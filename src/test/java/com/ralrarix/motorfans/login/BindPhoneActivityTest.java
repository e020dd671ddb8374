package com.ralrarix.motorfans.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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

/**
 * A user without a phone number who claims the 21-day sign prize on the energy page is sent to
 * bind one: the number gets an SMS code, and binding it puts it on the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest extends ServerScreenTest {

    @Test
    public void claimingThePrizeWithoutAPhoneBindsOne() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1002;
        IUserInfoHolder.userInfo.mobile = "";
        EnergySignActivity energy = Robolectric.buildActivity(EnergySignActivity.class).setup().get();
        RecyclerView list = energy.findViewById(R.id.mine_energy_recycler_view);
        TextView[] claim = new TextView[1];
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 4000);
            claim[0] = findExactly(list, "立即领取");
            // the card's binding attaches the button's click on its next pass, after the text
            return claim[0] == null || !claim[0].hasOnClickListeners();
        });
        claim[0].performClick();
        Intent bind = shadowOf(energy).getNextStartedActivity();
        assertNotNull(bind);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) activity.findViewById(R.id.bind_phone_et_phone)).setText("13800001002");
        activity.findViewById(R.id.bind_phone_btn_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.bind_phone_et_code)).setText("552019");
        activity.findViewById(R.id.bind_phone_btn_sure).performClick();
        AppLauncher.idleWhile(() -> !activity.isFinishing());

        assertTrue(activity.isFinishing());
        assertEquals("13800001002", IUserInfoHolder.userInfo.getMobile());
    }
}
