/*
 * Checks that SaleMainSortPopup ticks the order it is opened with, even after another popup
 * changed the selection. The sort items live in a list reached through
 * SaleMainSortPopup.Companion, so every popup shares their select flags. The test opens one popup
 * with key "9", picks the row titled 销量最高, which closes it, then opens a second popup with "9" and
 * checks that 智能排序 is ticked and 销量最高 is not. restoreSharedMarks puts the shared flags back
 * afterwards so other tests start from the same state.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainSortItemVO2;
import com.zenderen.android.util.ApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sale lists' sort pop-up marks the list's current order when it opens, whatever another
 * pop-up chose before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleMainSortPopupTest {

    @Before
    public void initApplication() {
        // Gives the static application field this test's Application before each test.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    /** The sort orders are shared by every pop-up: put the default mark back for the other tests. */
    @After
    public void restoreSharedMarks() {
        for (SaleMainSortItemVO2.Impl item : SaleMainSortPopup.Companion.getArrayList()) {
            // Only the item whose sort key is "9" is left selected and all others are cleared, so
            // a choice made by one test cannot leak into the next.
            item.setSelect("9".equals(item.getSortBy()));
        }
    }

    @Test
    public void aNewPopupMarksTheDefaultOrderAfterAnotherChoseOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(host);
        host.setContentView(anchor);

        SaleMainSortPopup first = new SaleMainSortPopup(host, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        first.showAsDropDown(anchor, "9");
        // The popup's content is measured and laid out directly, so any list inside it creates its
        // rows before they are searched.
        layOut(first.getContentView());
        View row = findExactly(first.getContentView(), "销量最高");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Picking a row closes the popup.
        assertFalse(first.isShowing());

        SaleMainSortPopup second = new SaleMainSortPopup(host, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        second.showAsDropDown(anchor, "9");
        layOut(second.getContentView());
        // Opened with the same key as the first popup, the second one must tick the row for that
        // key and not the row chosen before.
        assertEquals(View.VISIBLE, tickOf(second.getContentView(), "智能排序"));
        assertEquals(View.GONE, tickOf(second.getContentView(), "销量最高"));
    }

    private static int tickOf(View content, String name) {
        View row = findExactly(content, name);
        while (row.findViewById(R.id.tv_sort_tick) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_sort_tick).getVisibility();
    }

    private static TextView findExactly(View view, String text) {
        // Depth-first search in child order for a TextView whose whole text equals the given text;
        // returns the first match, or null when there is none.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findExactly(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
