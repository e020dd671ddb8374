package com.ralrarix.motorfans.cars.certify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A model's certified owners: only the owners of that model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KMotorCertifyOwnerListActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheModelsOwners() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KMotorCertifyOwnerListActivity.class)
                .putExtra("extra_str_good_id", "101");
        KMotorCertifyOwnerListActivity activity = Robolectric.buildActivity(KMotorCertifyOwnerListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_certify_owners);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
