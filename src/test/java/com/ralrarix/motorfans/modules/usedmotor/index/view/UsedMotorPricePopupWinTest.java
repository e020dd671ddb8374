/*
 * Opens the new-motor sale page, waits for the first pager page and the sale list's rows, and then
 * works the price pop-up twice. Each round opens the pop-up through the filter bar's third child
 * and lays out its content. A band is then clicked, and the pop-up has to close at once. The list
 * is polled with a fresh layout until the chosen-conditions chips show or drop the band. The
 * second round also checks that the band chosen in the first is checked when the pop-up opens
 * again.
 */
package com.ralrarix.motorfans.modules.usedmotor.index.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.newcar.NewMotorSaleStubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The price tab of the new-motor sale list: its pop-up offers the price bands; a band becomes the
 * list's price condition (and shows as chosen when the pop-up opens again); "不限价格" drops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsedMotorPricePopupWinTest extends ServerScreenTest {

    @Test
    public void aPriceBandBecomesTheListsConditionAndNoLimitDropsIt() throws InterruptedException {
        NewMotorSaleStubActivity activity = Robolectric.buildActivity(NewMotorSaleStubActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.nc_new_motor_sale_pager);
        // Pages are added after the activity starts, so the first one is awaited before it is
        // read.
        AppLauncher.idleWhile(() -> pager.getChildCount() == 0);
        View page = pager.getChildAt(0);
        RecyclerView saleList = page.findViewById(R.id.vNcSubFragment);
        AppLauncher.idleWhile(() -> {
            layOut(saleList, 1080, 6000);
            // A row showing "CB400F" means the sale data has been bound.
            return !shows(saleList, "CB400F");
        });
        ViewGroup filterBar = page.findViewById(R.id.vNcSubFilter);
        // No price band is chosen at the start.
        assertFalse(chosen(saleList, "1万-2万"));

        PopupWindow popup = openPricePopup(filterBar);
        View content = popup.getContentView();
        assertTrue(showsExactly(content, "1万以下"));
        assertTrue(showsExactly(content, "6万以上"));
        findExactly(content, "1万-2万").performClick();
        // The band's click closes the pop-up itself, before the list updates.
        assertFalse(popup.isShowing());
        AppLauncher.idleWhile(() -> {
            layOut(saleList, 1080, 6000);
            return !chosen(saleList, "1万-2万");
        });
        assertTrue(chosen(saleList, "1万-2万"));

        popup = openPricePopup(filterBar);
        // The earlier choice is kept: the pop-up opens with that band checked.
        assertTrue(((RadioButton) findExactly(popup.getContentView(), "1万-2万")).isChecked());
        findExactly(popup.getContentView(), "不限价格").performClick();
        assertFalse(popup.isShowing());
        AppLauncher.idleWhile(() -> {
            layOut(saleList, 1080, 6000);
            return chosen(saleList, "1万-2万");
        });
        // After "不限价格", the band's chip is gone.
        assertFalse(chosen(saleList, "1万-2万"));
    }

    /** Whether the list's chips of the chosen conditions show the text. */
    private static boolean chosen(RecyclerView saleList, String text) {
        View chips = saleList.findViewById(R.id.nc_conditions_rv);
        // findViewById finds the chips only while their row is bound in the list, so null counts
        // as not chosen.
        return chips != null && showsExactly(chips, text);
    }

    private static PopupWindow openPricePopup(ViewGroup filterBar) {
        // Index 2 of the filter bar is the price tab; a different order in the bar would open
        // another pop-up here.
        filterBar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric keeps the last pop-up window shown, which is the one this click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The content is laid out so the band buttons can be found by their text.
        layOut(popup.getContentView(), 1080, 1920);
        return popup;
    }
}
