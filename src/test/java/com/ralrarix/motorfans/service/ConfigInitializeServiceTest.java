/*
 * Drives the global config fetch the app starts with. startFetchGlobalConfig must start
 * ConfigInitializeService, and the intent it queued is taken from the shadow application and
 * handed to a service instance Robolectric builds. The test then polls until LitePal holds four
 * car colours and at least one brand and a non-empty value is stored under "k_g_c_ume". After that
 * it checks the colours held in IConfigsHolder and that the config stored under "k_g_c" contains
 * "useMotorEntrances".
 */
package com.ralrarix.motorfans.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.global.IConfigsHolder;
import com.ralrarix.motorfans.modules.global.api.CarColor;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The start's settings fetch keeps the car colours (in memory and stored), stores the brand list and
 * the app's whole config (its full address goes to the server stand-in too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigInitializeServiceTest {

    /**
     * The shared StubServer is started once for the whole class, before the service asks it for
     * settings.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void keepsColoursAndBrands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The runner uses a plain Application, so ApplicationContext and LitePal are set up by
        // hand before the service reads or stores anything.
        ApplicationContext.application = app;
        LitePal.initialize(app);
        ConfigInitializeService.startFetchGlobalConfig(app);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ConfigInitializeService.class.getName(), intent.getComponent().getClassName());
        // Calling onHandleIntent directly runs the work on the test thread instead of an
        // IntentService worker thread.
        ConfigInitializeService service = Robolectric.buildIntentService(ConfigInitializeService.class, intent).create().get();
        service.onHandleIntent(intent);

        // Each round sleeps 50 ms and drains the main looper so posted work can run; after 200
        // rounds, about ten seconds, the loop ends even with a condition unmet and leaves the
        // asserts to report it.
        for (int i = 0; i < 200 && (LitePal.findAll(CarColor.class).size() < 4 || LitePal.findAll(CarBrand.class).isEmpty()
                || SharePrefrenceUtil.getInstance().read("k_g_c_ume", "").isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, IConfigsHolder.sCarColorConfigs.getCarColors().size());
        assertEquals(4, LitePal.findAll(CarColor.class).size());
        assertTrue(LitePal.findAll(CarBrand.class).size() > 0);
        assertTrue(SharePrefrenceUtil.getInstance().read("k_g_c", "").contains("useMotorEntrances"));
    }
}
