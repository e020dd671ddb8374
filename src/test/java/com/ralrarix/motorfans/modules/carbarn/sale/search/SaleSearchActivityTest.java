/*
 * Checks the round trip between the new-car page and SaleSearchActivity. Clicking the page's
 * search box starts the search for a result, and the test builds the search from that request. It
 * types a word and waits until a matching car appears. Tapping the row that offers to search the
 * typed word closes the search. Its result intent is handed back to the page by hand, and the
 * page's box must then show the word.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.newcar.NewMotorSaleStubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The new-car page's search box opens the sale search, which lists the sale cars matching the
 * typed word; tapping "search the word" hands the word back to the page's search box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleSearchActivityTest extends ServerScreenTest {

    @Test
    public void findsSaleCarsAndHandsTheWordBack() throws InterruptedException {
        NewMotorSaleStubActivity page = Robolectric.buildActivity(NewMotorSaleStubActivity.class).setup().get();
        page.findViewById(R.id.nc_new_motor_sale_search).performClick();
        // The search is started for a result, so the request intent is kept to route the answer
        // back to the page.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SaleSearchActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<SaleSearchActivity> controller =
                Robolectric.buildActivity(SaleSearchActivity.class, started.intent).setup();
        SaleSearchActivity search = controller.get();
        EditText box = search.findViewById(R.id.id_et_search);
        // Setting the text starts the search; the results arrive later, so the following loop
        // waits for them.
        box.setText("CB400");
        RecyclerView results = search.findViewById(R.id.vSaleSearchRV);
        AppLauncher.idleWhile(() -> {
            // Relaid out on every pass so rows bound from newly arrived results exist for shows to
            // find.
            layOut(results, 1080, 3000);
            return !shows(results, "CB400F");
        });
        assertTrue(shows(results, "CB400F"));

        // The row's text is built from the typed word wrapped in quotes.
        find(results, "搜索“CB400”").performClick();
        assertTrue(search.isFinishing());
        Intent answer = shadowOf(search).getResultIntent();
        // Robolectric does not return results on its own, so the page is given the search's result
        // intent directly.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, answer);
        // Runs the work the result posted before the box is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsExactly(page.findViewById(R.id.nc_new_motor_sale_search), "CB400"));
    }
}
