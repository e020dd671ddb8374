/*
 * Opens good 101's detail and polls until the SKU row heading 选择颜色 is bound. It then clicks that
 * heading's parent row and checks the latest dialog: it must be a showing MallSkuBottomSheetDialog
 * with the good's title and seven rows.
 */
package com.ralrarix.motorfans.modules.mall.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The SKU sheet of a good's detail, opened from the heading of a SKU row: every property with its values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallSkuBottomSheetDialogTest extends ServerScreenTest {

    @Test
    public void theSkuHeadingOpensTheSheet() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The static ApplicationContext.application is assigned by hand because @Config installs a
        // plain Application, not the app's own class.
        ApplicationContext.application = app;
        Intent intent = new Intent(app, MallGoodDetailActivity.class).putExtra(MallGoodDetailActivity.KEY_GOOD_ID, "101");
        MallGoodDetailActivity activity = Robolectric.buildActivity(MallGoodDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.vRV);
        TextView heading = null;
        // Up to 100 rounds of 50 ms each, about five seconds in all. Each round runs queued
        // main-thread work, lays the list out 20000 px tall so every row binds, and searches for
        // the heading. If it never appears, heading stays null when the loop ends.
        for (int i = 0; i < 100 && heading == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            layOut(list, 1080, 20000);
            heading = findExactly(list, "选择颜色");
        }
        ((View) heading.getParent()).performClick();
        // Running queued main-thread work lets the click's effects finish before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof MallSkuBottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertEquals("骑行头盔 全盔 四季通用", ((TextView) sheet.findViewById(R.id.vSkuTitleTV)).getText().toString());
        // Two property names and their five values.
        assertEquals(7, ((RecyclerView) sheet.findViewById(R.id.vSkuRV)).getAdapter().getItemCount());
    }
}
