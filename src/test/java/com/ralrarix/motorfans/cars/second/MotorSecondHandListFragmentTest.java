package com.ralrarix.motorfans.cars.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.modules.usedmotor.UsedMotorDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A model's used-motor tab lists the used motorcycles of the model, and one opens its used-motor
 * detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorSecondHandListFragmentTest extends ServerScreenTest {

    @Test
    public void usedTabListsTheModelsUsedMotorsAndOpensOne() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotorDetailActivity2.class)
                .putExtra(MotorDetailActivity2.EXTRA_GOOD_ID, "101");
        MotorDetailActivity2 activity = Robolectric.buildActivity(MotorDetailActivity2.class, intent).setup().get();
        AppLauncher.idleWhile(() -> activity.getBaseInfo() == null || activity.viewPager.getAdapter() == null
                || activity.viewPager.getAdapter().getCount() < 3);
        activity.viewPager.setCurrentItem(2);
        AppLauncher.idleWhile(() -> {
            layOut(activity.getWindow().getDecorView(), 1080, 1920);
            return find(activity.viewPager, "2022款 标准版") == null;
        });
        TextView row = find(activity.viewPager, "2022款 标准版");
        assertNotNull(row);

        View item = row;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsedMotorDetailActivity2.class.getName(), opened.getComponent().getClassName());
        assertEquals("7001", opened.getStringExtra("id"));
    }
}
