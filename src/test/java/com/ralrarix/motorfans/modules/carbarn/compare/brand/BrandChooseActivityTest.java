/*
 * Drives the brand chooser against the server data in two ways. In the first, the list shows the
 * "no brand limit" row and the model step is off, so tapping 本田 finishes the activity with
 * RESULT_OK and a result intent. Starter.isRespFrom checks that intent against the request code,
 * and Starter.parseResp reads it back. In the second, a dealer's shop id in the intent narrows the
 * brand rows to that dealer's. Both tests poll the main looper until the adapter holds at least
 * two rows before reading it.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The brand chooser lists the server's brands by initial after the "no brand limit" row; with the
 * model step turned off, a tapped brand is handed back as it is. Opened with a dealer's shop id, it
 * lists that dealer's brands alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrandChooseActivityTest extends ServerScreenTest {

    @Test
    public void listsTheBrandsAndHandsBackTheTappedOne() throws InterruptedException {
        // The brand step shows the unlimited row and the model step is disabled, so choosing a
        // brand ends the chooser at once rather than moving on to models. No config is given for
        // the third step.
        MotorChooseConfig config = new MotorChooseConfig(
                MotorChooseConfig.BrandChooseConfig.newBuilder().withUnlimited(true).build(),
                MotorChooseConfig.ModelChooseConfig.newBuilder().withEnable(false).build(),
                null);
        // The request code 271 rides in the intent and must come back with the result, which
        // Starter.isRespFrom checks below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandChooseActivity.class)
                .putExtra(BrandChooseActivity.EXTRA_REQ_CODE, 271)
                .putExtra(BrandChooseActivity.EXTRA_CONFIG, config);
        BrandChooseActivity activity = Robolectric.buildActivity(BrandChooseActivity.class, intent).setup().get();
        // The poll stops once there are at least two rows, more than the unlimited row alone. It
        // gives up after 100 rounds of idle plus 50 ms.
        for (int i = 0; i < 100 && activity.lvCarBrands.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // -1 means not found. The loop keeps the last matching row, so if 本田 appeared twice the
        // later index would be used.
        int honda = -1;
        for (int i = 0; i < activity.lvCarBrands.getAdapter().getCount(); i++) {
            BrandChooseActivity.Row row = (BrandChooseActivity.Row) activity.lvCarBrands.getAdapter().getItem(i);
            if (row.type == BrandChooseActivity.Row.BRAND && "本田".equals(row.text)) honda = i;
        }
        // "不限品牌", then the heading "B" before 本田 (aleph B) in the server data.
        assertEquals(BrandChooseActivity.Row.UNLIMITED, ((BrandChooseActivity.Row) activity.lvCarBrands.getAdapter().getItem(0)).type);
        // The index must be above 1 because row 0 is the unlimited row and at least one initial
        // heading comes before any brand row.
        assertTrue(honda > 1);

        // Simulates a list item click with no view, passing the row index as both position and id.
        activity.lvCarBrands.performItemClick(null, honda, honda);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(BrandChooseActivity.Starter.isRespFrom(271, result));
        MotorStyleModelEntity brand = BrandChooseActivity.Starter.parseResp(result);
        assertNotNull(brand);
        // The id comes back as the string "11". With the model step off, the model fields keep
        // their defaults, 0 and null.
        assertEquals("11", brand.brandId);
        assertEquals("本田", brand.brandName);
        assertEquals(0, brand.goodId);
        assertNull(brand.goodName);
    }

    @Test
    public void listsOnlyTheDealersBrandsWhenOpenedWithItsShopId() throws InterruptedException {
        // No step config is given at all; only the shop id "502" in the intent limits what is
        // listed.
        MotorChooseConfig config = new MotorChooseConfig(null, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandChooseActivity.class)
                .putExtra(BrandChooseActivity.EXTRA_SHOP_ID, "502")
                .putExtra(BrandChooseActivity.EXTRA_CONFIG, config);
        BrandChooseActivity activity = Robolectric.buildActivity(BrandChooseActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.lvCarBrands.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Only BRAND rows are collected, so headings and any unlimited row don't count against the
        // one-brand list.
        List<String> brands = new ArrayList<>();
        for (int i = 0; i < activity.lvCarBrands.getAdapter().getCount(); i++) {
            BrandChooseActivity.Row row = (BrandChooseActivity.Row) activity.lvCarBrands.getAdapter().getItem(i);
            if (row.type == BrandChooseActivity.Row.BRAND) brands.add(row.text);
        }
        // Shop 502 of the server data sells 春风 alone.
        assertEquals(Collections.singletonList("春风"), brands);
    }
}
