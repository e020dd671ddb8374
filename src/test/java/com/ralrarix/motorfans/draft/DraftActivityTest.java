/*
 * A Robolectric test of the drafts screen: it saves drafts through DraftUtil for a signed-in user,
 * opens DraftActivity, and reads the titles from the laid-out rows. DraftSendRulesTest also calls
 * openWithDrafts, so any change to its setup affects both tests.
 */
package com.ralrarix.motorfans.draft;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.edit.po.PublishParams;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The drafts screen lists the signed-in user's saved drafts, newest first, titled by their title
 * (or their kind when they have none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftActivityTest {

    /** Signs user 1001 in, saves the drafts and opens the drafts screen with its list laid out. */
    static DraftActivity openWithDrafts(DraftEntity... drafts) {
        // The holder is pointed at this test's Robolectric application before any draft is saved
        // or the activity is built, so code that reaches the app through it gets this instance.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        // The drafts are saved while uid 1001 is signed in, and the screen is expected to list
        // that user's drafts.
        IUserInfoHolder.userInfo.uid = 1001;
        for (DraftEntity draft : drafts) {
            DraftUtil.saveDraft(draft);
        }
        DraftActivity activity = Robolectric.buildActivity(DraftActivity.class).setup().get();
        // An explicit measure and layout at 1080x1920 makes the RecyclerView bind its rows, so
        // getChildAt returns real row views for the assertions.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void listsTheSavedDraftsNewestFirst() {
        PublishParams moment = new PublishParams();
        moment.content = "周末跑山";
        PublishParams article = new PublishParams();
        article.title = "摩旅三千公里";
        // d2 has the later timestamp (2000 against 1000), so it should be row 0 and show its own
        // title. d1, of kind 8, has only content, so row 1 should show its kind, 动态.
        DraftActivity activity = openWithDrafts(new DraftEntity("d1", 8, 1000L, moment),
                new DraftEntity("d2", 9, 2000L, article));

        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        TextView firstTitle = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_title_draft);
        assertEquals("摩旅三千公里", firstTitle.getText().toString());
        TextView secondTitle = activity.recyclerView.getChildAt(1).findViewById(R.id.tv_title_draft);
        assertEquals("动态", secondTitle.getText().toString());
    }
}
