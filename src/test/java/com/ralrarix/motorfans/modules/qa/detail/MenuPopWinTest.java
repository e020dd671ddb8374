/*
 * Opens question 8101 through QuestionDetailActivity2Test.openQuestion and compares where two
 * answers' rows sit in its recycler, before and after the newest order is chosen. rowTop climbs
 * from an answer's text to the list's direct child and reads its top, so a smaller value means
 * higher in the list. The popup is fetched as the application's latest popup window and its newest
 * item clicked. The list is then laid out until the two answers swap places.
 */
package com.ralrarix.motorfans.modules.qa.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A question's answer order (its MenuPopWin, from the sort button above the answers): the most
 * praised answers come first; "newest" reloads them from the server, the newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuPopWinTest {

    /**
     * MOST_PRAISED leads in the default order and NEWEST leads after the switch; both are the
     * exact answer texts that find matches.
     */
    private static final String MOST_PRAISED = "按说明书 1000 公里首保就行，现在的机油和工艺没必要 500 公里换。";
    private static final String NEWEST = "首保店里换，顺便检查链条松紧。";

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    /** The top of the list's row that shows the text. */
    private static int rowTop(RecyclerView list, String text) {
        View view = QuestionDetailActivity2Test.find(list, text);
        // Stops at the view whose parent is the list itself, which is the item row. A missing text
        // makes find return null, so callers make sure the text is present first, as the
        // layOutUntil condition below does.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view.getTop();
    }

    @Test
    public void theNewestOrderPutsTheNewestAnswerFirst() throws InterruptedException {
        QuestionDetailActivity2 activity = QuestionDetailActivity2Test.openQuestion(NEWEST);
        RecyclerView list = activity.findViewById(R.id.question_detail_rv);
        assertTrue(rowTop(list, MOST_PRAISED) < rowTop(list, NEWEST));

        list.findViewById(R.id.vh_detail_sort_tv_sort).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu instanceof MenuPopWin);
        menu.getContentView().findViewById(R.id.menu_order_newest).performClick();
        // Choosing an item dismisses the menu before the reload happens.
        assertFalse(menu.isShowing());

        // The condition checks find first, so rowTop is never called for a row that is not there
        // yet.
        QuestionDetailActivity2Test.layOutUntil(list, () -> QuestionDetailActivity2Test.find(list, NEWEST) != null
                && rowTop(list, NEWEST) < rowTop(list, MOST_PRAISED));
        assertTrue(rowTop(list, NEWEST) < rowTop(list, MOST_PRAISED));
    }
}
