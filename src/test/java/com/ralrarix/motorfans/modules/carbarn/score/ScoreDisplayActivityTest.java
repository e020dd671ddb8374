/*
 * Checks that the dealer score page builds its list from the server: the board, a comments head
 * and that dealer's comments. The page is started with the dealer's id and name as string extras,
 * and the test polls until the list holds four items.
 */
package com.ralrarix.motorfans.modules.carbarn.score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dealer's scores: the board, the comments' head and the dealer's comments from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScoreDisplayActivityTest extends ServerScreenTest {

    @Test
    public void showsTheBoardAndTheComments() throws InterruptedException {
        // The extras are passed under plain string keys, the ones the page reads them by.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDisplayActivity.class)
                .putExtra("extra_str_shop_id", "501")
                .putExtra("extra_str_shop_name", "北京本田摩托车4S店");
        ScoreDisplayActivity activity = Robolectric.buildActivity(ScoreDisplayActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_score_display);
        // Up to 100 passes of 50 ms that run the looper until the four items have arrived; the
        // adapter is expected to be set once setup returns.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // board, "comments (56)" head, and the two comments of dealer 501
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
