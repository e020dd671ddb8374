/*
 * Follows the path from the used-motorcycle list into the search entry page and back out, against
 * the stub server. The list's search box opens the entry page, which loads its hot keywords.
 * Typing "CB" fills the suggestions list. Tapping the suggested model opens the list again with
 * that model as its last condition and finishes the search page.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition;
import com.ralrarix.motorfans.modules.rentalmotor.search.result.RentalMotorSearchActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The used motorcycles' list's search box opens the search entry: it shows the hot keywords, and a
 * model that a typed keyword suggests opens the list of that model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RmSearchMiddlePageActivityTest extends ServerScreenTest {

    @Test
    public void aSuggestedModelOpensItsUsedMotorcycles() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The router is initialised before any screen is built, so navigation that goes through it
        // can resolve in this test.
        Router.init(new DefaultRootUriHandler(app));
        RentalMotorSearchActivity usedList = Robolectric.buildActivity(RentalMotorSearchActivity.class).setup().get();
        usedList.findViewById(R.id.id_userml_search).performClick();
        Intent intent = shadowOf(usedList).getNextStartedActivity();
        assertEquals(RmSearchMiddlePageActivity.class.getName(), intent.getComponent().getClassName());

        RmSearchMiddlePageActivity search = Robolectric.buildActivity(RmSearchMiddlePageActivity.class, intent).setup().get();
        RecyclerView defaults = search.findViewById(R.id.rm_search_default);
        // Each check re-lays out the list through lay(), so hot keywords that arrived since the
        // last pass are bound into child views before they are searched for.
        AppLauncher.idleWhile(() -> !shows(lay(defaults), "春风250SR"));
        assertTrue(shows(defaults, "NMAX155"));

        ((EditText) search.findViewById(R.id.rm_search_keyword)).setText("CB");
        RecyclerView suggestions = search.findViewById(R.id.rm_search_suggestions);
        AppLauncher.idleWhile(() -> !shows(lay(suggestions), "本田 CB400F"));
        View row = findExactly(suggestions, "本田 CB400F");
        while (row.getParent() != suggestions) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(RentalMotorSearchActivity.class.getName(), list.getComponent().getClassName());
        // The reopened list receives its filters as a serializable list under this key. The chosen
        // model is expected to be the last entry, and its key is built from the model id 101.
        List<?> conditions = (List<?>) list.getSerializableExtra("EXT_STRI_LIST_CONDITIONS");
        IdCondition model = (IdCondition) conditions.get(conditions.size() - 1);
        assertEquals("carModel_101", model.getKey());
        // Picking a suggestion also closes the search page, so back navigation does not return to
        // it.
        assertTrue(search.isFinishing());
    }

    /**
     * Lays the list out at a 1080×1920 screen size and returns it, so it can be passed straight
     * into shows(...).
     */
    private static View lay(RecyclerView list) {
        layOut(list, 1080, 1920);
        return list;
    }
}
