/*
 * Starts the certified-owner list for goods id 101 through the "extra_str_good_id" extra. It waits
 * until the list's adapter has any rows and then expects exactly three.
 */
package com.ralrarix.motorfans.cars.certify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A model's certified owners: only the owners of that model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KMotorCertifyOwnerListActivityTest extends ServerScreenTest {

    @Test
    public void listsTheModelsOwners() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KMotorCertifyOwnerListActivity.class)
                .putExtra("extra_str_good_id", "101");
        KMotorCertifyOwnerListActivity activity = Robolectric.buildActivity(KMotorCertifyOwnerListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_certify_owners);
        // getAdapter is called without a null check, so the list must already have an adapter once
        // setup returns.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() == 0);
        // Exactly 3 rows means the list holds the owners of model 101 only, with no owners of
        // other models mixed in.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
