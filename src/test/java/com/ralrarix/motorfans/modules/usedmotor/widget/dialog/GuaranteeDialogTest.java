/*
 * Opens rental 7001 through IntentUtil.toIntent with the "rental_detail" type and builds the
 * rental page from the intent that was captured. Its list is laid out 1080 by 8000 on each poll
 * until the guarantee line shows. That line's parent view is clicked, and the dialog Robolectric
 * last recorded is checked for its type and its text, and for closing on tv_confirm.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.rentalmotor.detail.RentalDetailActivity;
import com.ralrarix.motorfans.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A rental motorcycle's page: its guarantee line opens the guarantee's explanation, which "我知道了" closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuaranteeDialogTest extends ServerScreenTest {

    @Test
    public void theRentalsGuaranteeLineExplainsTheGuarantee() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // toIntent starts the rental page from the host; the shadow records the intent.
        IntentUtil.toIntent(host, "7001", "rental_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        RentalDetailActivity page = Robolectric.buildActivity(RentalDetailActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 8000);
            return !shows(list, "租车保障");
        });

        ((View) find(list, "租车保障").getParent()).performClick();
        // The tap goes to the text's parent, the clickable line; getLatestDialog then returns the
        // dialog that tap showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GuaranteeDialog);
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "押金由平台代为保管"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The confirm button dismisses the dialog directly, with no looper drain needed.
        assertFalse(dialog.isShowing());
    }
}
