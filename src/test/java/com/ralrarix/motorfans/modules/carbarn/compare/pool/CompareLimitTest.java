/*
 * Checks the four-style cap of the compare pool. openPoolOfFive saves five styles through the
 * compare-candidates DAO into LitePal and opens the pool activity. clickAllFive taps every row of
 * the fragment's list, idling after each tap. In the first test the taps happen outside edit mode:
 * the fifth is refused with a toast and the compare count stays at 4. In the second they happen
 * inside edit mode, and leaving edit mode afterwards leaves nothing selected for comparing.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The compare pool lets at most four styles be checked for one comparison. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompareLimitTest {

    @Test
    public void refusesAFifthStyle() {
        CompareSelectActivity activity = openPoolOfFive();
        clickAllFive(activity);
        // The fifth click is refused: the toast names the limit of four and the button's count
        // stays at 4.
        assertEquals("最多同时对比4款车型", ShadowToast.getTextOfLatestToast());
        assertEquals("开始对比（4）", activity.mButtonCompare.getText().toString());
    }

    @Test
    public void leavingEditWithMoreThanFourCheckedComparesNone() {
        CompareSelectActivity activity = openPoolOfFive();
        // Switches into edit mode before the five clicks.
        activity.mTextEdit.performClick();
        clickAllFive(activity);
        // Leaves edit mode with five rows checked. The button then reads a count of 0 and is
        // disabled.
        activity.mTextEdit.performClick();
        assertEquals("开始对比（0）", activity.mButtonCompare.getText().toString());
        assertFalse(activity.mButtonCompare.isEnabled());
    }

    /** The compare pool with five styles in it. */
    private static CompareSelectActivity openPoolOfFive() {
        // Both static initialisations happen on each call because each test opens its own pool on
        // Robolectric's per-test application.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Ids 1011 to 1015 inclusive give exactly five styles. They all share the same price and
        // differ only by id and name.
        for (int carId = 1011; carId <= 1015; carId++) {
            MotorStyleModelEntity style = new MotorStyleModelEntity();
            style.carId = carId;
            style.goodsCarName = "2024款 " + carId;
            style.goodPrice = "49800";
            CarCompareCandidatesDaoImpl.getInstance().saveOrUpdate(new MotorStyleCompareHistory(style));
        }
        // Built after the rows are saved so that the list loads all five on start; the idle lets
        // any posted loading finish.
        CompareSelectActivity activity = Robolectric.buildActivity(CompareSelectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void clickAllFive(CompareSelectActivity activity) {
        // Assumes the list fragment is the first and only fragment the manager reports.
        CompareSelectFragment page = (CompareSelectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.mRecyclerView;
        // Measure and layout run again before each click because a click may change the rows. The
        // 4000-pixel height leaves room for holders at all five positions.
        for (int row = 0; row < 5; row++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            // Idling after each click lets posted updates, such as the toast and the button text,
            // land before the next row is tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
