package com.ralrarix.motorfans.modules.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A feed card's essay opens the detail page (through the app's router), which shows the post from
 * the server: its title, author, text and counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailActivity2Test extends ServerScreenTest {

    @Test
    public void showsTheEssayOpenedFromTheFeed() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.toIntent(host, "1005", "essay_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), intent.getComponent().getClassName());

        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        AppLauncher.idleWhile(() -> !shows(root, "春季摩旅路线推荐"));
        assertTrue(shows(root, "春季摩旅路线推荐：沿海公路一日游"));
        assertTrue(shows(root, "骑士阿杰"));
        assertTrue(shows(root, "沿海公路一路向南"));
        assertTrue(shows(root, "评论 3"));
    }
}
