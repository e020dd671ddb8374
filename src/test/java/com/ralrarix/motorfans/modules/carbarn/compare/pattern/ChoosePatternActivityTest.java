/*
 * Opens the style chooser for model 101 titled "CB400F" against the shared stub server. After
 * polling until the style list has items, it checks two group tabs, two styles for the first group
 * and the title. It then lays out the list, taps the second style's root_fl view, and reads the
 * handed-back style with ChoosePatternActivity.parseSelected.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The style chooser lists a model's style groups as tabs and the first group's styles; a tapped
 * style is handed back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoosePatternActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsTheStylesAndHandsBackTheTappedOne() throws InterruptedException {
        // Title and series id are plain string extras; 101 is the model whose style groups the
        // server returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePatternActivity.class)
                .putExtra("extra_str_title", "CB400F")
                .putExtra("extra_str_series_id", "101");
        ChoosePatternActivity activity = Robolectric.buildActivity(ChoosePatternActivity.class, intent).setup().get();
        // The loop keeps waiting while the style list has no adapter yet or an empty one.
        for (int i = 0; i < 100 && (activity.mRecyclerView.getAdapter() == null
                || activity.mRecyclerView.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // CB400F (101) has the groups 2024款 (two styles) and 2022款 in the server data.
        assertEquals(2, activity.mRecyclerTab.getAdapter().getItemCount());
        // Two items here means only the first group's styles are listed, not all of both groups'.
        assertEquals(2, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("CB400F", activity.mTextTitle.getText().toString());

        // Measure and layout are needed before findViewHolderForAdapterPosition can return the
        // holder for position 1.
        activity.mRecyclerView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        activity.mRecyclerView.layout(0, 0, 1080, 1920);
        // Position 1 is the first group's second style, and the click goes to its root_fl view.
        activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(
                com.ralrarix.motorfans.R.id.root_fl).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MotorStyleModelEntity style = ChoosePatternActivity.parseSelected(shadowOf(activity).getResultIntent());
        assertNotNull(style);
        // In the server data the tapped row is style 1012, "2024款 ABS版".
        assertEquals(1012, style.carId);
        assertEquals("2024款 ABS版", style.goodsCarName);
    }
}
