/*
 * Seeds the compare store with two styles, 1011 and 1031, then opens the compare pool. It checks
 * that the list shows both and that the compare button is disabled until a row is checked.
 * Checking the first row and pressing compare starts MotorsCompareV2Activity with one id. Entering
 * edit mode and pressing the same button then deletes that checked style from the store and from
 * the list. The test relies on that order: the compare step's id list supplies the id whose
 * deletion is asserted.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The compare list shows the styles put aside; the checked one is compared, and while editing the
 * checked one is taken out of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompareSelectActivityTest {

    @Before
    public void initApplication() {
        // The application holder and LitePal are set up before anything is saved, since the DAO
        // below writes through LitePal.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        save(1011, "2024款 标准版");
        save(1031, "2024款 KRT");
    }

    /**
     * Wraps a style entity in a MotorStyleCompareHistory and stores it. The fixed price is the
     * same for every row.
     */
    private static void save(int carId, String name) {
        MotorStyleModelEntity style = new MotorStyleModelEntity();
        style.carId = carId;
        style.goodsCarName = name;
        style.goodPrice = "49800";
        CarCompareCandidatesDaoImpl.getInstance().saveOrUpdate(new MotorStyleCompareHistory(style));
    }

    @Test
    public void comparesTheCheckedStyleAndDeletesWhileEditing() {
        CompareSelectActivity activity = Robolectric.buildActivity(CompareSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With two saved styles the empty view is gone.
        assertEquals(View.GONE, activity.mViewEmpty.getVisibility());
        CompareSelectFragment page = (CompareSelectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.mRecyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Nothing is checked yet, so compare is off.
        assertFalse(activity.mButtonCompare.isEnabled());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clicking a row's item view checks it, which enables the compare button.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.mButtonCompare.isEnabled());

        // The idle lets any posted start of the compare screen run before the started intent is
        // read.
        activity.mButtonCompare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent compare = shadowOf(activity).getNextStartedActivity();
        assertEquals(MotorsCompareV2Activity.class.getName(), compare.getComponent().getClassName());
        // The ids travel as an Integer ArrayList under "extra_int_list_ids"; only the one checked
        // style is in it.
        ArrayList<Integer> ids = compare.getIntegerArrayListExtra("extra_int_list_ids");
        assertEquals(1, ids.size());

        // In edit mode the same button deletes instead of comparing, and it acts on the row still
        // checked from before.
        activity.mTextEdit.performClick();
        activity.mButtonCompare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One of the two candidates is left, and it is not the style that was compared, so the
        // checked one was the one removed.
        assertEquals(1, CarCompareCandidatesDaoImpl.getInstance().countAllCandidates());
        assertFalse(CarCompareCandidatesDaoImpl.getInstance().isInCompareList(ids.get(0)));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
