/*
 * Starts the search page through its actionStart launcher and searches for 防摔. It waits for the
 * two matches from the stub server, then checks that clicking the first match starts the normal
 * detail page for good 102.
 */
package com.ralrarix.motorfans.modules.mall.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.mall.detail.MallGoodDetailActivity;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The shop's search (from a good's detail): the goods whose name holds the words; a good opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallSearchActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void findsTheGoodsByName() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // actionStart only records the intent on the host's shadow. The test then builds the
        // search page from that intent.
        MallSearchActivity.actionStart(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MallSearchActivity activity = Robolectric.buildActivity(MallSearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_mall_search)).setText("防摔");
        // Setting the text does not start the search. The tap on tv_mall_search submits it.
        activity.findViewById(R.id.tv_mall_search).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_mall_search);
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(2, list.getAdapter().getItemCount());

        // measure(0, 0) passes an UNSPECIFIED spec for both sides, since a spec of 0 means
        // UNSPECIFIED mode with size 0. layout then fixes the bounds so the rows exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first result must be good 102, passed under KEY_GOOD_ID.
        assertEquals("102", detail.getStringExtra(MallGoodDetailActivity.KEY_GOOD_ID));
    }
}
