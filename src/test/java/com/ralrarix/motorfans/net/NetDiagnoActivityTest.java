/*
 * Launches the network diagnosis page through its companion helper and builds it from the started
 * intent. It checks that a section heading shows at once. It then waits for two report lines to
 * appear, using ServerScreenTest's layOut and shows helpers.
 */
package com.ralrarix.motorfans.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The network diagnosis page starts the diagnosis at once and shows each step's report in its section. */
@RunWith(RobolectricTestRunner.class)
public class NetDiagnoActivityTest extends ServerScreenTest {

    @Test
    public void diagnosisReportsInItsSections() throws InterruptedException {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetDiagnoActivity.Companion.launch(from);
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(NetDiagnoActivity.class.getName(), page.getComponent().getClassName());

        NetDiagnoActivity diagnosis = Robolectric.buildActivity(NetDiagnoActivity.class, page).setup().get();
        View root = diagnosis.getWindow().getDecorView();
        // Checked before any wait, so this heading must be present as soon as setup ends.
        assertTrue(shows(root, "基本信息"));
        // Each pass lays the root out anew before looking, so text added since the previous pass
        // is checked too; the wait ends once both report texts show.
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            return !shows(root, "应用名称") || !shows(root, "当前联网");
        });
        // If the wait ended without a text, the message names the step whose report is missing.
        assertTrue("the app info step was not shown", shows(root, "应用名称"));
        assertTrue("the network step was not shown", shows(root, "当前联网"));
    }
}
