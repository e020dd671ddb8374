package com.ralrarix.motorfans.modules.rentalmotor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectActivity;
import com.ralrarix.motorfans.util.IntentUtil;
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
 * A rental motorcycle's page, opened as the app opens any content of type "rental_detail" (a link or
 * favourite, IntentUtil): its rows come from the server; choosing the days opens the date picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RentalDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void opensAsContentShowsTheRentalAndAsksForTheDays() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.toIntent(host, "7001", "rental_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RentalDetailActivity.class.getName(), intent.getComponent().getClassName());

        RentalDetailActivity activity = Robolectric.buildActivity(RentalDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && !contains(list, "西湖摩托租赁"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
        }
        assertTrue(contains(list, "西湖摩托租赁"));
        assertTrue(contains(list, "浙江省杭州市西湖区文三路100号"));

        ((View) find(list, "已选0天").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(DateSelectActivity.class.getName(), picker.getComponent().getClassName());
    }

    private static boolean contains(View view, String text) {
        return find(view, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
