/*
 * Drives UserBio2Activity for uid 1001 under Robolectric and checks that its recycler lists that
 * user's moments in order, and that the pinned header shows the first moment's day, month and
 * year. The single test polls. Each round runs the main looper, lays the list out at a fixed 1080
 * by 6000 size, and gathers every TextView's text with the recursive collectTexts. It stops once
 * the awaited moment appears or 150 rounds pass. The assertions then read that gathered list, so
 * the order checks compare positions in depth-first view order.
 */
package com.ralrarix.motorfans.modules.mine.bio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The moments page of a user's profile (the Mine tab's header opens the user's own profile): the
 * server's moments of that user, newest first, on a time line whose pinned header shows the day of
 * the moments at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonMomentFragmentTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    /**
     * Depth-first walk that appends each TextView's text in child order. Views that are neither
     * TextView nor ViewGroup add nothing, so the order in out follows the order of the list's
     * laid-out children, which the ordering assertion relies on.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsTheUsersMomentsOnATimeLine() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBio2Activity.class)
                .putExtra("extra_int_uid", 1001);
        UserBio2Activity activity = Robolectric.buildActivity(UserBio2Activity.class, intent).setup().visible().get();
        List<String> texts = new ArrayList<>();
        RecyclerView list = null;
        // Up to 150 rounds of about 50 ms each, roughly 7.5 seconds, wait for the server's reply.
        // The list is measured and laid out each round because its rows only become children after
        // a layout pass.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.recycler_view);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 6000);
                // Cleared each round so the texts checked after the loop come from the last layout
                // only.
                texts.clear();
                collectTexts(list, texts);
                if (texts.contains("2024年最后一次长途，安吉竹海。")) break;
            }
            Thread.sleep(50);
        }
        assertTrue(texts.toString(), texts.contains("周末去千岛湖环湖，天气正好。"));
        // indexOf returns the position in depth-first order, so a smaller index means a higher
        // row; this checks the two moments' relative order on the time line.
        assertTrue(texts.toString(), texts.indexOf("周末去千岛湖环湖，天气正好。") < texts.indexOf("新换的头盔到了，轻了不少。"));
        assertTrue(texts.toString(), texts.contains("2024年最后一次长途，安吉竹海。"));
        // another user's moment is not on this page
        assertTrue(texts.toString(), !texts.contains("复古街车小改，换了圆灯。"));

        // the list is drawn once: the pinned header takes the day of the first moment
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 6000, android.graphics.Bitmap.Config.ARGB_8888)));
        // Day, month and year each sit in their own TextView, so a wrong field in the header fails
        // on its own assertion.
        assertEquals("16", ((TextView) activity.findViewById(R.id.sticky_tv_day)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.sticky_tv_month)).getText().toString());
        assertEquals("2025", ((TextView) activity.findViewById(R.id.sticky_tv_year)).getText().toString());
    }
}
