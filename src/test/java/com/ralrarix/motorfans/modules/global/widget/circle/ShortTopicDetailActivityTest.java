/*
 * Opens ShortTopicDetailActivity directly with a circle id and type, then waits until the shared
 * stub server's moments fill its list. It lays the list out tall enough to bind every card and
 * reads their text and praise count. Finally it taps a label on the second card and checks the
 * intent that tap starts, which must target the same activity class with a different circle id.
 */
package com.ralrarix.motorfans.modules.global.widget.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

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
 * A circle's page lists the server's moments of that circle as feed cards (BaseFeedMomentVHCreator),
 * newest first; a card's label of another circle opens that circle's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortTopicDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsTheCirclesMomentsAsCardsAndOpensAnotherCircle() throws InterruptedException {
        // The id "11" with type "1" selects the circle whose title the server answers as 跑山俱乐部.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortTopicDetailActivity.class)
                .putExtra(ShortTopicDetailActivity.EXTRA_ID, "11")
                .putExtra(ShortTopicDetailActivity.EXTRA_TYPE, "1");
        ShortTopicDetailActivity activity = Robolectric.buildActivity(ShortTopicDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.shortTopicRecyclerView);
        // The adapter can still be null before the first answer arrives, so it is checked before
        // its count is read.
        AppLauncher.idleWhile(() -> (list.getAdapter() == null || list.getAdapter().getItemCount() < 3));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("跑山俱乐部", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

        // A height of 8000 lets all three cards lay out and get view holders; a screen-sized
        // height could leave some positions without one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Idling after layout runs the binding work the layout posted to the main looper, before
        // the card views are read.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("清晨的盘山公路，雾还没散，慢慢骑。",
                ((TextView) first.findViewById(R.id.feed_moment_text_content)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.feed_moment_action_praise)).getText().toString());

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The expected content holds a line break, so the card's text view carries both lines of
        // the moment.
        assertEquals("川西第三天\n从康定到新都桥，海拔上来了，注意保暖。",
                ((TextView) second.findViewById(R.id.feed_moment_text_content)).getText().toString());
        LinearLayout labels = second.findViewById(R.id.feed_moment_labels_container);
        assertEquals(2, labels.getChildCount());
        // The label's text carries a "# " prefix before the circle name.
        assertEquals("# 摩旅日记", ((TextView) labels.getChildAt(0)).getText().toString());
        labels.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ShortTopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened id "12" differs from the page's "11", so the label leads to another circle
        // rather than reloading this one.
        assertEquals("12", opened.getStringExtra(ShortTopicDetailActivity.EXTRA_ID));
    }
}
