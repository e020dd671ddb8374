/*
 * Opens AgencyDetailActivity for shop 501 through the "extra_str_shop_id" extra. The test waits
 * for the server's dealer name to reach the name view, checks the name and score texts, then
 * clicks the score row and checks that ScoreDisplayActivity was started. The class runs on a plain
 * Application and extends ServerScreenTest.
 */
package com.ralrarix.motorfans.modules.agency.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.score.ScoreDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dealer's page shows the dealer from the server; its score row opens the dealer's scores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgencyDetailActivityTest extends ServerScreenTest {

    @Test
    public void showsTheDealerAndOpensItsScores() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgencyDetailActivity.class)
                .putExtra("extra_str_shop_id", "501");
        AgencyDetailActivity activity = Robolectric.buildActivity(AgencyDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_agency_detail_name);
        // The name view starts out empty, so non-empty text marks the server's dealer as shown.
        AppLauncher.idleWhile(() -> name.getText().length() == 0);
        assertEquals("北京本田摩托车4S店", name.getText().toString());
        // The score is compared as the displayed string, so its formatting is part of what is
        // checked.
        assertEquals("4.5", ((TextView) activity.findViewById(R.id.tv_agency_score)).getText().toString());

        activity.findViewById(R.id.ll_agency_score).performClick();
        // The click starts the next screen at once; Robolectric records the intent without any
        // looper idling.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreDisplayActivity.class.getName(), next.getComponent().getClassName());
    }
}
