/*
 * Builds MotorDetailActivity2 for good id 101, with the StubServer that ServerScreenTest starts
 * answering its requests. The test then waits for the data to bind and checks the title, price,
 * brand and score against what the server returns for that model.
 */
package com.ralrarix.motorfans.cars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A model's detail screen shows the model, its price, brand and users' score from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorDetailActivity2Test extends ServerScreenTest {

    @Test
    public void showsTheModelFromTheServer() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotorDetailActivity2.class)
                .putExtra(MotorDetailActivity2.EXTRA_GOOD_ID, "101");
        MotorDetailActivity2 activity = Robolectric.buildActivity(MotorDetailActivity2.class, intent).setup().get();
        // Waits on two conditions because the base info can be present before the score text is
        // filled. The loop runs up to 100 rounds of an idle and a 50 ms sleep and ends once both
        // are in place.
        for (int i = 0; i < 100 && (activity.getBaseInfo() == null || activity.tvScore.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("CB400F", activity.textTitle.getText().toString());
        assertEquals("4.98-5.28万", activity.textPrice.getText().toString());
        assertEquals("本田", activity.tvBrandBottom.getText().toString());
        assertEquals("8.8", activity.tvScore.getText().toString());
    }
}
