/*
 * Opens the model chooser for brand 11 (本田) with the model step's unlimited row on and the style
 * step off. It then taps the first real model and checks the result. Before every test, the shared
 * stub server is running and the static application holder is set. The test polls until the list
 * has at least two items, then forces measure and layout so that view holders exist for positions
 * 0 and 1. The result must carry the tapped model's name and a positive id together with the
 * brand's id and name.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;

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
 * The model chooser lists a brand's models after the "no model limit" row; a tapped model comes
 * back with its brand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorModelChooseActivityTest {

    /**
     * Runs once before the class's tests, so the chooser's request for the brand's models has a
     * server to reach.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        // Points the static application holder at Robolectric's application before each test
        // builds the activity.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsTheBrandsModelsAndHandsBackTheTappedOne() throws InterruptedException {
        // The brand travels as a serialized CarBrand. Its id 11 returns on the result as the
        // string brandId "11".
        CarBrand honda = new CarBrand();
        honda.setBrandId(11);
        honda.setBrandName("本田");
        // There is no brand step config. The model step shows its unlimited row and the style step
        // is disabled, so a tapped model ends the chooser with that model.
        MotorChooseConfig config = new MotorChooseConfig(null,
                MotorChooseConfig.ModelChooseConfig.newBuilder().withUnLimit(true).build(),
                MotorChooseConfig.PatternChooseConfig.newBuilder().withEnable(false).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotorModelChooseActivity.class)
                .putExtra("extra_seri_brand", honda)
                .putExtra("seri_config", config)
                .putExtra("extra_int_req_code", MotorModelChooseActivity.REQ_CODE);
        MotorModelChooseActivity activity = Robolectric.buildActivity(MotorModelChooseActivity.class, intent).setup().get();
        // Two items means the unlimited row plus at least one model.
        for (int i = 0; i < 100 && activity.rvCarBrands.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("本田", activity.barTvTitle.getText().toString());
        // A RecyclerView creates view holders only after measure and layout. An exact 1080x1920
        // size gives room for the first rows, so positions 0 and 1 can be looked up.
        activity.rvCarBrands.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        activity.rvCarBrands.layout(0, 0, 1080, 1920);
        assertEquals("不限车型", ((TextView) activity.rvCarBrands.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_name)).getText().toString());
        // The name is read before the click so it can be matched against the result. The click
        // goes to the name view's parent, not to the TextView.
        TextView first = activity.rvCarBrands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        String modelName = first.getText().toString();
        ((android.view.View) first.getParent()).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // resultFromThis takes only the request code, while parseCarEntityFromIntent reads the
        // result intent itself.
        assertTrue(MotorModelChooseActivity.Starter.resultFromThis(MotorModelChooseActivity.REQ_CODE));
        MotorStyleModelEntity motor = MotorModelChooseActivity.Starter.parseCarEntityFromIntent(shadowOf(activity).getResultIntent());
        assertNotNull(motor);
        assertEquals(modelName, motor.goodName);
        assertTrue(motor.goodId > 0);
        assertEquals("11", motor.brandId);
        assertEquals("本田", motor.brandName);
    }
}
